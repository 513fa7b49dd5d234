import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch SearchCheckUpErr lists a month's network check-up payments with their slip and package amounts. */
public class SearchCheckUpErrTest
{
	@TempDir
	File data;

	@Test
	void aPackagePaymentKeepsItsSlipAndPackageAmounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("paytest@cbranch", new String[] { "policyNo", "10000001", "payDate", "25671205", "isNetwork", "P", "branch", "001",
				"documentNo", "00001", "test", "P010302", "bookNo", "2567000123", "name", "Somchai", "slipPay", "1500" });
		// The aps amount, 300, follows the colon in hospitalRpNo.
		row("forcheckup@cbranch", new String[] { "branch", "001", "documentNo", "00001", "payDate", "25671205", "hospitalRpNo", "R1:300" });
		// orderNo P01 and hospitalCode 0302 are the two parts of the test code P010302.
		row("hospitalpackage0152@commontable", new String[] { "orderNo", "P01", "hospitalCode", "0302", "price", "1350" });
		File out = new File("checkupDif_256712.txt");
		try {
			SearchCheckUpErr.main(new String[] { "256712" });
			// ISO-8859-1 maps every byte to one char, so the colon split works on any bytes.
			String[] f = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1").trim().split(":");
			// slip is slipPay less the aps after the colon; real is the package price
			assertEquals("0001200", f[5]);
			assertEquals("0001350", f[6]);
		}
		finally {
			out.delete();
		}
	}
}
