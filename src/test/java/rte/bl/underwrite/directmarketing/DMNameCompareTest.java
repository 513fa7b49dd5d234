package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct-marketing jobs that take an insured's padded first and last names (T 30 each). */
public class DMNameCompareTest
{
	@TempDir
	File data;

	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	// SMSApproveMarket (its main): the approval SMS of yesterday's case names the seller by both names
	@Test
	void approvalSmsCarriesTheWholeName()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25670315");
		row("dmapplication6703@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670314",
			"approve", "A", "firstName", "Somchai", "lastName", "Jaidee", "branch", "001" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "mobilePhone", "0812345678" });
		row("seqno@cusms", new String[] { "transDate", "25670315", "seqNo", "00001" });
		SMSApproveMarket.main(new String[0]);
		Mrecord s = Masic.opens("shortmsg@cusms");
		assertTrue(s.first());
		assertEquals("Somchai Jaidee", s.get("salesName").trim());
	}

	// SearchDupByName through the host: an ordinary insured by full name, an industrial one by first name alone
	@Test
	void duplicatesFoundByNameInOrdinaryAndByFirstName()
	{
		System.setProperty("masic.data", data.getPath());
		row("name1ord@thailife", new String[] { "policyNo", "10000001", "lastName", "Jaidee", "firstName", "Somchai" });
		row("ordmast@thailife", new String[] { "policyNo", "10000001" });
		row("name1ind@thailife", new String[] { "lastName", "", "firstName", "Somsri", "policyNo", "20000001" });
		row("indmast@thailife", new String[] { "policyNo", "20000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDupByName", new String[] { "O", "Somchai", "Jaidee", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
		r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDupByName", new String[] { "I", "Somsri", "", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}

	String loadedCustomer(String job)
	{
		System.setProperty("masic.data", data.getPath());
		row("dmnameload@dmapp", new String[] { "status", "1", "firstName", "SOMCHAI", "lastName", "JAIDEE", "index", "00001" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "L", "effectiveDate", "25600101" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing." + job, new String[] { "F1", "01" }).status());
		Mrecord m = Masic.opens("dmnameload@dmapp");
		assertTrue(m.first());
		return m.get("status") + m.get("remark").trim();
	}

	// DuplicateData through the host: a loaded name of a customer with a lapsed policy is no new prospect
	@Test
	void duplicateDataFindsTheCustomer()
	{
		assertEquals("1Lapse", loadedCustomer("DuplicateData"));
	}

	// DuplicateData through the host: a name on the AMLO list after another of the same first name is classed 3
	@Test
	void duplicateDataFindsAnAmloRowAfterAnotherOfTheFirstName()
	{
		System.setProperty("masic.data", data.getPath());
		for (String last : new String[] { "AAA", "JAIDEE" })
			row("checklaunder@cunderwrite", new String[] { "type", "N", "firstName", "SOMCHAI", "lastName", last });
		assertTrue(loadedCustomer("DuplicateData").startsWith("3"));
	}

	// DuplicateData through the host: a PEP row (type P) of the same name is not taken for the AMLO list
	@Test
	void duplicateDataTakesNoPepRowForAmlo()
	{
		System.setProperty("masic.data", data.getPath());
		row("checklaunder@cunderwrite", new String[] { "type", "N", "firstName", "SOMCHAI", "lastName", "AAA" });
		row("checklaunder@cunderwrite", new String[] { "type", "P", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		assertEquals("1Lapse", loadedCustomer("DuplicateData"));
	}

	// DuplicateData3 through the host: the same
	@Test
	void duplicateData3FindsTheCustomer()
	{
		assertEquals("1Lapse", loadedCustomer("DuplicateData3"));
	}

	// DM2577 file (its main): a customer's row whose phone is his master number agrees with the master data
	@Test
	void dm2577FindsTheCustomerAndHisPhone() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "contactAddressID", "A1" });
		row("telephone@mstperson", new String[] { "addressID", "A1", "phoneType", "M", "sequence", "1", "phoneNo", "0812345678" });
		File in = new File(data, "dm2577.txt");
		manit.TestData.write(in, "h0|h1|h2|h3|h4|h5|h6|h7|h8\n1|x|Somchai|Jaidee|x|x|0812345678| | \n");
		File out = new File("/logfile/underwrite/dm2577_afterCheck.csv");
		out.getParentFile().mkdirs();
		try {
			DM2577.main(new String[] { in.getPath() });
			String[] line = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").split("\n");
			assertEquals("1|x|Somchai|Jaidee|x|x|0812345678| | |\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2b\u0e25\u0e31\u0e01", line[1]);
		}
		finally {
			out.delete();
		}
	}

	// DM2577 file (its main): a row whose second and third phone columns are empty is checked too
	@Test
	void dm2577ChecksARowWithOnePhone() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		File in = new File(data, "dm2577one.txt");
		manit.TestData.write(in, "h0|h1|h2|h3|h4|h5|h6|h7|h8\n1|x|Somchai|Jaidee|x|x|0812345678||\n");
		File out = new File("/logfile/underwrite/dm2577one_afterCheck.csv");
		out.getParentFile().mkdirs();
		try {
			DM2577.main(new String[] { in.getPath() });
			String[] line = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").split("\n");
			assertEquals(2, line.length);
			assertTrue(line[1].startsWith("1|x|Somchai|Jaidee|x|x|0812345678|||"), line[1]);
		}
		finally {
			out.delete();
		}
	}

	// DuplicateOldList (its main): a listed name is found in name@mstperson with its one old policy
	@Test
	void duplicateOldListFindsTheNameAndItsPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "effectiveDate", "25500101" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		manit.TestData.write(new File(dir, "fdup2.csv"), "1|Somchai|Jaidee\n");
		DuplicateOldList.main(new String[0]);
		String out = new String(java.nio.file.Files.readAllBytes(new File(dir, "fcustomer2_check.csv").toPath()), "UTF-8");
		for (String f : new String[] { "fdup2", "fcustomer1", "fcustomer2_check", "fcustomer3" })
			new File(dir, f + ".csv").delete();
		assertEquals("1|Somchai|Jaidee|10000001|25500101|5N2|OK\r\n", out);
	}

	// DuplicateOldList (its main): a listed name with no policy is still written to fcustomer2_check.csv
	@Test
	void oldListNameWithoutPolicyIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		File in = new File(dir, "fdup2.csv");
		java.nio.file.Files.write(in.toPath(), "1|SOMCHAI|JAIDEE\n".getBytes());
		try {
			DuplicateOldList.main(new String[0]);
			assertTrue(new String(java.nio.file.Files.readAllBytes(new File(dir, "fcustomer2_check.csv").toPath())).startsWith("1|SOMCHAI|JAIDEE||"));
		} finally {
			String[] f = { "fdup2.csv", "fcustomer1.csv", "fcustomer2_check.csv", "fcustomer3.csv" };
			for (int i = 0; i < f.length; i++)
				new File(dir, f[i]).delete();
		}
	}

	// CreateAddLinePrinter1072 1 (its main): the label carries the whole title, นาง and not นา
	@Test
	void addressLabelHoldsTheWholeTitle() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "policyStatus1", "A", "nameID", "N1", "contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "preName", "\u0e19\u0e32\u0e07", "firstName", "Somsri", "lastName", "Jaidee" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "zipCode", "10110" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		new File("/logfile/underwrite").mkdirs();
		File out = new File("/logfile/underwrite/sDmaddr_dm.txt");
		try {
			manit.TestData.write(new File(dir, "returnaddr.csv"), "first|last\n");
			CreateAddLinePrinter1072.main(new String[] { "1" });
			assertEquals("\u0e19\u0e32\u0e07", new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").substring(8, 28).trim());
		} finally {
			new File(dir, "returnaddr.csv").delete();
			out.delete();
			new File("/logfile/underwrite/lDmaddr_dm.txt").delete();
		}
	}

	// DuplicateCustomer (its main): the list is read on key 0 from index u9126, a name with no policy goes to fAon3_1.csv
	@Test
	void duplicateCustomerListsFromItsIndex() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmnameok@dmapp", new String[] { "index", "u9126", "firstName", "Somchai", "lastName", "Jaidee", "phoneNumber1", "0811111111" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		DuplicateCustomer.main(new String[0]);
		String out = new String(java.nio.file.Files.readAllBytes(new File(dir, "fAon3_1.csv").toPath()), "UTF-8");
		for (int i = 1; i <= 3; i++)
			new File(dir, "fAon" + i + "_1.csv").delete();
		assertTrue(out.startsWith(" ||Somchai"), out);
	}

	// DuplicateCustomer (its main): a second customer whose one lapsed policy is over five years old is relabelled 5N2
	@Test
	void duplicateCustomerRelabelsAnOldSinglePolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			row("dmnameok@dmapp", new String[] { "index", "u9126", "firstName", "Somchai" + i, "lastName", "Jaidee" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "firstName", "Somchai" + i, "lastName", "Jaidee" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "nameID", "N" + i, "policyStatus1", "L", "effectiveDate", "25400101" });
		}
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		DuplicateCustomer.main(new String[0]);
		String out = new String(java.nio.file.Files.readAllBytes(new File(dir, "fAon2_1.csv").toPath()), "UTF-8");
		for (int i = 1; i <= 3; i++)
			new File(dir, "fAon" + i + "_1.csv").delete();
		assertTrue(out.endsWith("|5N2\r\n"), out);
	}

	// InsertDMListName 2 (its main): a listed name that dmnameok holds goes out as AON
	@Test
	void listedNameInNameOkIsMarkedAon() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmlistname@cunderwrite", new String[] { "firstName", "Somchai", "lastName", "Jaidee", "fileName", "QN0001" });
		row("dmnameok@dmapp", new String[] { "firstName", "Somchai", "lastName", "Jaidee" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		InsertDMListName.main(new String[] { "2" });
		File out = new File(dir, "listname.txt");
		String s = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620");
		out.delete();
		new File(dir, "errlistname.txt").delete();
		assertEquals("AON", s.split("\\|")[6]);
	}
}
