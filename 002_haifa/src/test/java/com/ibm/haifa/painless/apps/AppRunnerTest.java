package com.ibm.haifa.painless.apps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppRunnerTest {

	/** The library caller's runner. */
	static class Runner extends AppRunner {
	}

	static ObjectValue slice() {
		ArrayValue lines = new ArrayValue("lines");
		ObjectValue line = new ObjectValue("line");
		line.addAttribute("number", new LongValue(6));
		line.addAttribute("text", new StringValue("z = \"y\" & <w>"));
		lines.addValue(line);
		ObjectValue slice = new ObjectValue("slice");
		slice.addAttribute("from", new LongValue(6));
		slice.addAttribute("lines", lines);
		return slice;
	}

	static String write(AppRunner runner, String type, Path file) throws Exception {
		runner.setLocalType(type);
		runner.setLocalOutFile(file.toString());
		PrintWriter out = runner.getPrintWriter("." + type, false, false);
		slice().print(out, "", runner.getPrinter());
		out.close();
		return Files.readString(Path.of(file + "." + type));
	}

	@Test
	void writesAValueTreeAsXmlAndJsonThroughTheRegisteredPrinters(@TempDir Path dir) throws Exception {
		Runner runner = new Runner();
		assertEquals("<slice from=\"6\">\n  <lines>\n    <lines>\n"
				+ "      <line number=\"6\" text=\"z = &quot;y&quot; &amp; &lt;w&gt;\"/>\n"
				+ "    </lines>\n  </lines>\n</slice>\n", write(runner, "xml", dir.resolve("out")));
		String json = write(runner, "json", dir.resolve("out"));
		assertTrue(json.startsWith("{ \"type\": \"slice\",\n  \"from\": 6,"));
		assertTrue(json.contains("\"text\": \"z = \\\"y\\\" & <w>\""));
	}

	@Test
	void jsonEscapesControlCharactersInStrings() {
		StringWriter text = new StringWriter();
		PrintWriter out = new PrintWriter(text);
		JsonPrinter.INSTANCE.printString("a\tb", out);
		out.flush();
		assertEquals("\"a\\u0009b\"", text.toString());
	}

	@Test
	void outputFilesFollowLocalThenGlobalNamesAndAppsAreListed() {
		Runner runner = new Runner();
		assertNull(runner.getFilePrefix());
		assertEquals("xml", runner.getType());
		runner.outFilePrefix = "out/";
		runner.moduleName = "PROG";
		assertEquals("out/PROG", runner.getFilePrefix());
		runner.setSlice(new com.ibm.haifa.plan.calculus.Plan());
		runner.setSliceName("s1");
		assertEquals("out/s1", runner.getFilePrefix());
		runner.setLocalOutFile("local/");
		assertEquals("local/s1", runner.getFilePrefix());

		AppRunner.registerApplication(new CommandLineApp() {
			public boolean needPlans(AppRunner r) { return true; }
			public boolean parse(String[] args, AppRunner r, boolean lazy) { return true; }
			public boolean needDataflow(AppRunner r) { return false; }
			public void perform(AppRunner r) { }
			protected String getName() { return "slice"; }
			public String getVersion() { return "1.0"; }
			protected String getDescription() { return "Slice a program"; }
			public boolean compressDataPaths(AppRunner r) { return false; }
			public void usage(boolean full) { System.out.println("slice LINE"); }
		});
		PrintStream saved = System.out;
		ByteArrayOutputStream listing = new ByteArrayOutputStream();
		System.setOut(new PrintStream(listing, true));
		try {
			AppRunner.printRegisteredApps();
		} finally {
			System.setOut(saved);
		}
		assertTrue(listing.toString().contains("Name: slice\nVersion: 1.0\nDescription:\nSlice a program\nslice LINE"));
	}
}
