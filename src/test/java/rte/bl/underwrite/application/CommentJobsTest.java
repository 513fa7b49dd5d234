/*
 * Both tests share one static temporary directory, seeded once in @BeforeAll with a job row and an
 * application row for application 000000123. The first test chains NewComment, InsertComment and
 * GetComment on that application. The second writes comments under application 000000456, so the
 * two tests do not share comment rows in either run order.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Comments of a job step: a new step with its comments, one comment more, read back. */
public class CommentJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord job = Masic.opens("job6701@cunderwrite");
		job.set(' ');
		job.set("applicationNo", "000000123");
		job.set("seqNo", "01");
		job.set("processNo", "03");
		// An existing step 01 with process 03; NewComment adds a further step after it.
		job.insert();
		Mrecord appln = Masic.opens("appln6701@cunderwrite");
		appln.set(' ');
		appln.set("applicationNo", "000000123");
		appln.insert();
	}

	@Test
	void commentsFollowTheirJobStep()
	{
		Vector c = new Vector();
		c.add("first");
		c.add("second");
		// The arguments are the month, the application number, process number 05, a topic and the
		// comment lines.
		Result r = RteHost.run("rte.bl.underwrite.application.NewComment", new Object[] { "6701", "000000123", "05", "Topic", c });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// the step's number (job seqNo) is the comments' seqNo
		Mrecord job = Masic.opens("job6701@cunderwrite");
		String seq = null;
		// Walks every job row of the application and keeps the seqNo of the last row read, which
		// the test uses as the step NewComment added.
		for (boolean b = job.equal("000000123"); b; b = job.next())
			seq = job.get("seqNo");
		Vector more = new Vector();
		more.add("third");
		r = RteHost.run("rte.bl.underwrite.application.InsertComment", new Object[] { "6701", "000000123", seq, more });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.application.GetComment", new String[] { "6701", "000000123", seq });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// GetComment joins lines with "\n"; the regex removes the spaces that padded detail fields
		// leave before each newline.
		assertEquals("first\nsecond\nthird", ((String) r.value()).replaceAll(" +\n", "\n"));
	}

	// a line over 100 characters is kept as 100-character rows under one lineNo (commentYYMM key 0 dup)
	@Test
	void aLongLineIsKeptWhole()
	{
		Vector c = new Vector();
		// new char[150] holds 150 '\0' characters, and replace turns them into 150 'x's.
		c.add(new String(new char[150]).replace('\0', 'x'));
		Result r = RteHost.run("rte.bl.underwrite.application.InsertComment", new Object[] { "6701", "000000456", "01", c });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord com = Masic.opens("comment6701@cunderwrite");
		int n = 0;
		// equal positions on the first row of the key, and the applicationNo check stops the walk
		// at another application's rows; 100 + 50 characters make 150.
		for (boolean b = com.equal("000000456"); b && com.get("applicationNo").equals("000000456"); b = com.next())
			n += com.get("detail").trim().length();
		assertEquals(150, n);
	}
}
