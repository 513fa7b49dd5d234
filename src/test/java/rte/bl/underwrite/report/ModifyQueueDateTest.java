package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.run;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch program ModifyQueueDate run from its main in a working directory holding the
 * Queueing.csv it reads: each application listed gets the fixed queue date.
 */
public class ModifyQueueDateTest
{
	@TempDir
	File dir;

	/**
	 * Every queued row starts at 25580101, so a changed date shows the program reached that row.
	 */
	static void queue(String employeeID, String applicationNo)
	{
		Mrecord m = Masic.opens("preunderwrt@cunderwrite");
		// The whole record is filled with spaces before the three fields are set.
		m.set(' ');
		m.set("employeeID", employeeID);
		m.set("applicationNo", applicationNo);
		m.set("queueDate", "25580101");
		assertTrue(m.insert());
	}

	// this JVM's class path, with that of a launcher's own class loader when it has one
	static String classPath() throws Exception
	{
		String cp = System.getProperty("java.class.path");
		ClassLoader l = Thread.currentThread().getContextClassLoader();
		// A launcher that loads through a URLClassLoader can hold entries missing from
		// java.class.path. Since Java 9 the application loader is not one, and java.class.path
		// alone is used.
		if (l instanceof URLClassLoader) {
			URL[] u = ((URLClassLoader) l).getURLs();
			for (int i = 0; i < u.length; i++)
				cp = new File(u[i].toURI()).getPath() + File.pathSeparator + cp;
		}
		return cp;
	}

	@Test
	void listedApplicationsGetTheNewQueueDate() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		queue("00000001", "000000123");
		queue("00000002", "000000999");
		FileOutputStream f = new FileOutputStream(new File(dir, "Queueing.csv"));
		// The lines end in CRLF. 000000555 has no queue row, and the run must still exit with 0.
		f.write("000000123\r\n000000555\r\n".getBytes("UTF-8"));
		f.close();
		// the program reads the file from its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + dir.getPath(),
			"-cp", classPath(), "rte.bl.underwrite.report.ModifyQueueDate");
		pb.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt"));
		assertEquals(0, run(pb));
		Mrecord m = Masic.opens("preunderwrt@cunderwrite");
		// Key 1 is searched by application number.
		m.start(1);
		assertTrue(m.equal("000000123"));
		assertEquals("25580316", m.get("queueDate"));
		// 000000999 is not in the file, so it keeps its first date.
		assertTrue(m.equal("000000999"));
		assertEquals("25580101", m.get("queueDate"));
	}
}
