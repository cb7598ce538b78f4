/*
 * Starts an external command in a given working directory and can echo its output to this JVM's
 * console. runCommand copies the varargs into a ProcessBuilder and starts it. It then drains
 * stdout on a helper thread while the calling thread drains stderr, so when both are printed
 * neither pipe can fill and stall the child. It waits for the exit code only when the output was
 * consumed. It returns the Process, or null if it could not be started.
 */
package com.ibm.haifa.painless.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SysUtils {
	
	@SuppressWarnings("unused")
	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";

	/**
	 * commandLine[0] is the program and the rest are its arguments, passed as-is with no shell. A
	 * relative currDir resolves against the JVM's working directory.
	 */
	public static Process runCommand(String currDir,
			boolean verbose,
			boolean printOut,
			boolean printErr,
			boolean redirectErr,
			String... commandLine) {
		
		File currentDir = new File(currDir);
		
		// Echoes the whole command on one line, for example "Running: ls -l".
		if (verbose) {
			String sep = "Running: ";
			for (String s : commandLine) {
				System.out.print (sep + s);
				sep = " ";
			}
			System.out.println();
			System.out.flush();
		}
		
		List<String> cmdAsList = new ArrayList<String>();
		for (String s : commandLine) {
			cmdAsList.add(s);
		}
		
		ProcessBuilder pb;
		Process cmd;
		pb = new ProcessBuilder(cmdAsList);
		pb.directory(currentDir);
		// Merging sends the child's stderr into its stdout stream, so with printOut set those
		// lines go to System.out and the stderr stream read below stays empty.
		if (redirectErr) {
			pb.redirectErrorStream(true);
		}
		try {
			cmd = pb.start();
		} catch (IOException e) {
			System.out.println("I/O error in process");
			e.printStackTrace();
			return null;
		}

		// Stdout is read on its own thread while stderr is read below. The join after the stderr
		// loop blocks until the process closes its stdout.
		Thread outReader = null;
		if (printOut) {
			final BufferedReader dotout = new BufferedReader(new InputStreamReader(cmd.getInputStream()));
			outReader = new Thread() {
				public void run() {
					String line = null;
					try {
						while ((line = dotout.readLine()) != null) {
							System.out.println(line);
						}
					} catch (IOException e) {
						System.out.println("Error reading from process stdout");
						e.printStackTrace();
					}
				}
			};
			outReader.start();
		}
		
		// Runs on the calling thread and blocks until the child closes stderr.
		if (printErr) {
			BufferedReader doterr = new BufferedReader(new InputStreamReader(cmd.getErrorStream()));
			String line = null;
			try {
				while ((line = doterr.readLine()) != null) {
					System.err.println(line);
				}
			} catch (IOException e) {
				System.out.println("Error reading from process stderr");
				e.printStackTrace();
			}
		}
		
		if (outReader != null) {
			try {
				outReader.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the caller can still see the interruption.
				Thread.currentThread().interrupt();
			}
		}
		
		// The wait runs only once the output has been drained, since waiting on a child blocked on
		// a full pipe could hang. When it is skipped, the returned process may still be running.
		if (printOut && (redirectErr || printErr)) {
			try {
				int retVal = cmd.waitFor();
				if (retVal != 0) {
					System.out.println("*** Process exit value: " + retVal + " ***");
				}
			}
			catch (InterruptedException e) {
				System.out.println("*** Process interrupted ***");
			}
		}
		
		return cmd;
	}

}
