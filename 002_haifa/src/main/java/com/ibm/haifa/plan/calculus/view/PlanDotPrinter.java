/*
 * Command-line front end that writes plans as dot files and can then run the Graphviz dot tool on
 * them. printMultiple writes one file per plan of a forest, named prefix, number and ".dot", then
 * renders each of them. printGraph does the same for a single plan written to prefix plus ".dot".
 * Both use PlanFlowchartGenerator when flowchart is set and PlanDotGenerator otherwise. The class
 * also gives the app's name and description and answers true to needPlans and compressDataPaths.
 */
package com.ibm.haifa.plan.calculus.view;

import com.ibm.haifa.painless.apps.AppRunner;
import com.ibm.haifa.painless.apps.CommandLineApp;
import com.ibm.haifa.painless.util.SysUtils;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanForest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

public abstract class PlanDotPrinter extends CommandLineApp
{
    private static final String copyright = "Example Confidential OCO Source Materials " +
    "\u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this " +
    "program is not published or otherwise divested of its trade secrets, irrespective " +
    "of what has been deposited with the U.S. Copyright Office.";
    
    public static void printMultiple(String filePrefix, String type, boolean flowchart, boolean graphics, boolean ignoreData, 
    		PlanForest plans, int fromStmt, int toStmt, int[] which)
    {
        // One generator is reused for every plan; this works because the plans are printed one
        // after another.
        PlanGraphGenerator printer;
        if (flowchart)
            printer = new PlanFlowchartGenerator(ignoreData, -1, -1);
        else
            printer = new PlanDotGenerator();
        int nComps = plans.getPlans().size();
    	int i = 0;
    	for (Plan plan : plans.getPlans())
    	{
    		// Files are numbered from 1 unless which is given. In that case entry i-1 supplies the
    		// number, so which needs at least as many entries as there are plans. For three plans
    		// and which {4,7,9}, the files are prefix4.dot, prefix7.dot and prefix9.dot.
    		int who = ++i;
    		if (which != null && which.length > 0)
    			who = which[i-1];
    		System.out.print(who+"... ");
        	String dotfile = filePrefix+who+".dot";
            PrintStream out;
            try
            {
                out = new PrintStream(dotfile);
            }
            catch (FileNotFoundException e)
            {
                System.out.println("Error creating file "+dotfile);
                e.printStackTrace();
                // The first file that cannot be opened ends the method; files already written
                // stay, and nothing is rendered.
                return;
            }
            printer.printGraph(plan, out);
            out.close();
    	}
    	System.out.println("Done.");
    	
        if (graphics)
        {
        	// dot runs in the directory containing the prefix, the same place the .dot files were
        	// written.
        	String currDir = new File(filePrefix).getAbsoluteFile().getParentFile().getAbsolutePath();
        	// With type "dot" the output would also end in ".dot", so the output is written to
        	// ".layout.dot" to keep the input and output names different.
        	String outputSuffix = type.equals("dot") ? ".layout.dot" : "."+type;
            // Repeats the numbering of the first loop, so each rendered file is paired with the
            // .dot file of the same number.
            for (i=1; i<=nComps; i++)
            {
            	int who = i;
            	if (which != null && which.length > 0)
            		who = which[i-1];
            	SysUtils.runCommand(currDir, true, true, true, false, 
            			"dot", "-T"+type, "-o", filePrefix+who+outputSuffix, filePrefix+who+".dot");
            }
        }
    }
    
    public static void printGraph(String filePrefix, String type, boolean flowchart, boolean graphics, boolean ignoreData, boolean componentize, Plan plan, int fromStmt, int toStmt)
	{
    	// Checked only when assertions are enabled; otherwise a null prefix produces a file named
    	// "null.dot".
    	assert filePrefix != null;
    	
        PrintStream out;
        try
        {
            out = new PrintStream(filePrefix + ".dot");
        }
        catch (FileNotFoundException e)
        {
            System.out.println("Cannot open output file "+filePrefix + ".dot");
            e.printStackTrace();
            return;
        }
        // Only the flowchart generator receives the statement range; PlanDotGenerator has no use
        // for it.
        if (flowchart)
            new PlanFlowchartGenerator(ignoreData, fromStmt, toStmt).printGraph(plan, out);
        else
            new PlanDotGenerator().printGraph(plan, out);
        // The file is closed before dot is run, so dot reads the complete graph.
        out.close();
        
        if (graphics)
        {
        	System.out.println("Graph written to " + filePrefix + ".dot; generating images...");
        	System.out.flush();
        	String currDir = new File(filePrefix).getAbsoluteFile().getParentFile().getAbsolutePath();
        	SysUtils.runCommand(currDir, true, true, true, false, 
        			"dot", "-T"+type, "-o", filePrefix+"."+type, filePrefix+".dot");
        }
	}

	/* (non-Javadoc)
	 * @see com.ibm.haifa.painless.apps.CommandLineApp#getName()
	 */
	@Override
	protected String getName()
	{
		return "flowchart";
	}

	/* (non-Javadoc)
	 * @see com.ibm.haifa.painless.apps.CommandLineApp#getDescription()
	 */
	@Override
	protected String getDescription()
	{
		return "Print flowcharts for subroutines in module";
	}
	
    @Override
    public boolean needPlans(AppRunner runner) {
    	return true;
    }
    
    @Override
    public boolean compressDataPaths(AppRunner runner) {
    	return true;
    }
    
}
