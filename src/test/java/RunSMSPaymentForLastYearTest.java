import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RunSMSPaymentForLastYear (its main) on the messages it queues. */
public class RunSMSPaymentForLastYearTest
{
	@TempDir
	File data;

	// a debit-paid policy due in the dates gets the 181-character message whole, contact number and all
	@Test
	void messageKeepsItsContactNumber()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mobilePhone", "0812345678", "payStatus", "P",
			"paymentType", "1", "planCode", "D101" });
		// dueDate 25561225 falls between the two dates given to main.
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I", "dueDate", "25561225" });
		RunSMSPaymentForLastYear.main(new String[] { "25561201", "25561231" });
		Mrecord m = Masic.opens("shortmsg@cusms");
		// The queued message is the first row of shortmsg.
		assertTrue(m.first());
		assertEquals("0812345678", m.get("receiver"));
		// The message is trimmed of its padding; ending with the contact number shows it was not
		// cut short.
		assertTrue(m.get("message").trim().endsWith("02-000-0000"), m.get("message"));
	}
}
