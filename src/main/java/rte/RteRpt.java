package rte;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.FileWriter;

import manit.Mrecord;

/**
 * Output side of report tasks (InterfaceRpt). Reports are written under the directory of the
 * setting rte.report.dir (default: report under masic.data).
 * recToTemp writes every record of a file, one fixed-width TIS-620 line each, to the report
 * stream named streamName; insertReportStatus appends "streamName status time" for the
 * application server to the status list report-status.txt (1 done, 2 no data, 9 failed).
 */
public class RteRpt
{
	public static File dir()
	{
		String d = System.getProperty("rte.report.dir");
		// rte.report.dir wins. Otherwise the directory is report under masic.data, or under "data"
		// when that setting is absent. mkdirs runs on each call, so the directory exists before
		// the first write.
		File f = d != null ? new File(d) : new File(System.getProperty("masic.data", "data"), "report");
		f.mkdirs();
		return f;
	}

	public static int recToTemp(Mrecord file, String streamName) throws Exception
	{
		// The stream file is overwritten, not appended. It is closed in finally even when a write
		// fails.
		OutputStream out = new FileOutputStream(new File(dir(), streamName));
		int n = 0;
		try {
			for (boolean ok = file.first(); ok; ok = file.next())
			{
				// The record's bytes are followed by a newline, and n counts the lines. An empty
				// file gives 0 and an empty stream.
				out.write(file.getBytes());
				out.write('\n');
				n++;
			}
		}
		finally {
			out.close();
		}
		return n;
	}

	public static void insertReportStatus(String appServer, String streamName, int status)
	{
		try {
			// The true flag opens the file for appending, so earlier status lines are kept.
			PrintWriter w = new PrintWriter(new FileWriter(new File(dir(), "report-status.txt"), true));
			w.println(appServer + " " + streamName + " " + status + " " + new java.sql.Timestamp(System.currentTimeMillis()));
			w.close();
		}
		catch (Exception e) {
			// A failure here is only printed and never reaches the report task.
			System.out.println("report status " + streamName + " " + status + ": " + e);
		}
	}
}
