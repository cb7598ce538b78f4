/*
 * Holds the state that one command-line run shares with applications and output printers: the plan
 * forest, the current slice, output naming, the output format and per-run options. Applications
 * and printers sit in static registries keyed by name and by type, with the XML and JSON printers
 * installed at class load. Writers come either from a shared global writer or from files named by
 * a local file, or by a prefix plus the slice or module name.
 */
package com.ibm.haifa.painless.apps;

import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanForest;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AppRunner {
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private final Map<String,Object> localOptions = new HashMap();
	public final static String DEFAULT_TYPE = "xml";
	
	/**
	 * Registration order is kept for printRegisteredApps; a later app with the same name replaces
	 * the earlier one.
	 */
	protected static Map<String,CommandLineApp> registeredApps = new LinkedHashMap();
	protected static Map<String,OutputPrinter> registeredPrinters = new HashMap();
	static {
		// The library's own printers serve the legal types.
		registerPrinter(XmlPrinter.INSTANCE);
		registerPrinter(JsonPrinter.INSTANCE);
	}
	
	public static void registerApplication( CommandLineApp app ) {
		registeredApps.put(app.getName(), app);
	}
	public static void registerPrinter( OutputPrinter printer ) {
		registeredPrinters.put(printer.getType(), printer);
	}
	public static void printRegisteredApps(){
		for( String name : registeredApps.keySet() ){
			System.out.println();
			CommandLineApp app = registeredApps.get( name );
			System.out.println( "Name: " + name );
			System.out.println( "Version: " + app.getVersion() );
			System.out.println( "Description:\n" + app.getDescription() );
			app.usage( false );
		}
	}
	protected PlanForest planForest;
	protected Plan slice;
	protected String outFilePrefix;
	protected String moduleName;
	protected String sliceName;
	protected String globalType;
    protected String localOutFile;
    protected String localType;
    protected int[] whichComponents;
	private boolean printListSep = false;
	protected String indent = "";
	protected PrintWriter globalOut;
    protected static String[] legalTypes = { "xml", "json" };

   protected boolean standAlone;
	protected OutputPrinter printer;
	
	protected PrintWriter newPrintWriter(String file, boolean append) throws IOException {
		return new PrintWriter(
				new BufferedWriter(new FileWriter(file, append)), false );
	}
	public boolean isStandAlone(){
		return standAlone;
	}

    public OutputPrinter getPrinter() {
		// An explicitly set printer wins; otherwise the printer registered for getType is used, or
		// null if none was registered for that type.
		if( printer != null ){
			return printer;
		}
		return registeredPrinters.get( getType() );
	}
	public String getType() {
		// Precedence is local type, then global type, then xml; for example, local null and global
		// json gives json.
		String type = localType;
		if (type == null) type = globalType;
		if (type == null) type = DEFAULT_TYPE;
		return type;
	}

    public void setLocalOutFile(String localOutFile) {
        this.localOutFile = localOutFile;
    }
    public void setLocalType(String localType) {
		this.localType = localType;
	}
	public void setLocalOption( String key, Object val ){
		localOptions.put(key, val);
	}
	public Object getLocalOption(String key) {
		return localOptions.get(key);
	}
	public boolean getLocalBooleanOption(String key) {
		// A missing key reads as false; a non-Boolean value stored under the key makes the cast
		// throw.
		Boolean option = (Boolean)localOptions.get(key);
		if (option==null) return false;
		else return option.booleanValue();
	}
    public Collection<Plan> getPlans() {
    	return planForest.getPlans();
    }
    public PlanForest getForest()
    {
    	return planForest;
    }
    public Plan getSlice()
    {
    	return slice;
    }
	public void setSlice( Plan slice ){
		this.slice = slice;
	}  
	public String getIndent() {
		return indent;
	}
    public int[] getWhichComponents() {
        return whichComponents;
    }
    public void setWhichComponents(int[] whichComponents) {
        this.whichComponents = whichComponents;
    }
    public String getFilePrefix() {
    	String base = null;
    	// local < global
        if (localOutFile!=null) base = localOutFile;
        else if (outFilePrefix!=null) base = outFilePrefix;
    	// Example: local file out/ with a slice and sliceName s1 gives out/s1; without a slice but
    	// with moduleName m it gives out/m; otherwise it gives out/ alone.
    	if (base!=null && slice!=null && sliceName!=null)
    		return base+sliceName;
    	else if (base!=null && moduleName!=null)
    		return base+moduleName;
    	else return base;
    }
    public PrintWriter getPrintWriter(String suffix, boolean useGlobal, boolean append) {
        if (useGlobal && globalOut!=null) return globalOut;
        if (localOutFile!=null) {
        	try {
                String file = localOutFile;
                // When useGlobal is true but no global writer exists, the local file is opened
                // without the suffix.
                if (!useGlobal) {
                    file += suffix;
                }
	            return newPrintWriter(file, append);
        	} catch (IOException e) {
        		System.out.println("Cannot open file "+localOutFile);
                e.printStackTrace();
        		return null;
        	}
        }
        else {
            // Without a local file the name is the prefix plus the suffix, so an empty suffix is
            // refused and null is returned.
            if ("".equals(suffix)) {
                System.out.println("Error: attempt to write to global file without suffix");
                return null;
            }
            return createPrintWriter(suffix, append);
        }
    }
    public PrintWriter createPrintWriter(String suffix, boolean append) {
       try {
	        String filePrefix = getFilePrefix();
	        return newPrintWriter(filePrefix + suffix, append);
	    } catch (FileNotFoundException e) {
	        System.out.println("Cannot open output file");
	        e.printStackTrace();
	        return null;
	    } catch (IOException e) {
	        System.out.println("Error opening output file");
	        e.printStackTrace();
	        return null;
	    }
    }
    public void addingToGlobalOut()
    {
    	// Call this before each item written to the global writer: the first call only sets the
    	// flag, and later calls print a separator, so N items get N-1 separators.
    	if (globalOut!=null && printListSep) {
    		getPrinter().printListSeparator(globalOut, indent);
    	}
    	printListSep = true;
    }
	public String getSliceName() {
		return sliceName;
	}
	public void setSliceName(String sliceName) {
		this.sliceName = sliceName;
	}
}
