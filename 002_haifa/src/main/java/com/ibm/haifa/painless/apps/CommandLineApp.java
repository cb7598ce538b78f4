package com.ibm.haifa.painless.apps;

/**
 * AppRunner registers apps by getName(), and a later app with the same name replaces the earlier
 * one. printRegisteredApps shows the name, version and description, then calls usage(false).
 */
public abstract class CommandLineApp {
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * <p>Determines if the plans need to be loaded for this app.
	 * @param runner
	 * @return True if the plans need to be loaded for this app.
	 */
	public abstract boolean needPlans( AppRunner runner );
    public abstract boolean parse(String[] args, AppRunner runner, boolean lazy);
    public abstract boolean needDataflow( AppRunner runner );
    public abstract void perform(AppRunner runner);
    protected abstract String getName();
    public abstract String getVersion();
    protected abstract String getDescription();
    public abstract boolean compressDataPaths( AppRunner runner );
	public abstract void usage( boolean full );
}
