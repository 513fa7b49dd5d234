/*
 * Runs MailExecute through RteHost with the test classes' location and Echo's class name as its
 * first two arguments, capturing standard output to see what the started program received.
 */
package rte.bl.underwrite.directmarketing.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;

/** MailExecute starts the program named by its second argument with the arguments after it (MailExecute:37). */
public class MailExecuteTest
{
	/** The child program: prints its arguments. */
	public static class Echo
	{
		/**
		 * Prints each argument in brackets, with no separator and no newline.
		 */
		public static void main(String[] ss)
		{
			for (int i = 0; i < ss.length; i++)
				System.out.print("[" + ss[i] + "]");
		}
	}

	@Test
	void theChildGetsTheArgumentsAfterItsName() throws Exception
	{
		// The location Echo's class was loaded from, handed to MailExecute so the started program
		// can find Echo.
		String cp = Echo.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// System.out is restored in finally even if the run throws, so later output is not lost in
		// the buffer.
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		Result r;
		try {
			r = RteHost.run("rte.bl.underwrite.directmarketing.mail.MailExecute", new String[] { cp, Echo.class.getName(), "to@mail.example", "report.pdf" });
		}
		finally {
			System.setOut(old);
		}
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Echo's bracketed arguments are expected after a LOG : prefix and followed by a newline.
		assertTrue(b.toString("UTF-8").contains("LOG : [to@mail.example][report.pdf]\n"), b.toString("UTF-8"));
	}
}
