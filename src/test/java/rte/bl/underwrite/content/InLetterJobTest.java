package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An MrteUsr job of the content (letters and books) area run through the host: an incoming letter. */
public class InLetterJobTest
{
	@TempDir
	File data;

	void row(String table, String[] fields, String[] values) throws Exception
	{
		Mrecord m = Masic.opens(table + "@cunderwrite");
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i], values[i]);
		m.insert();
	}

	@Test
	void letterWithDepartmentNamesAndTitle() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("inletter", new String[] { "iLetterNo", "receiveDate", "sendDate", "sender", "receiver", "subjectCode" },
			new String[] { "L001", "25610702", "25610701", "D1", "D2", "A12" });
		row("depart", new String[] { "code", "departName" }, new String[] { "D1", "Claims" });
		row("depart", new String[] { "code", "departName" }, new String[] { "D2", "Underwriting" });
		// the title is found under card code (first letter of the subject + "I") and the rest
		row("lettertitle", new String[] { "cardCode", "sequenceNo", "titleName" }, new String[] { "AI", "12", "Medical report" });
		row("lettertitle", new String[] { "cardCode", "sequenceNo", "titleName" }, new String[] { "AI", "13", "Other" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteGetInLetter", "L001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] v = (String[]) r.value();
		for (int i = 0; i < v.length; i++)
			v[i] = v[i].trim();
		assertArrayEquals(new String[] { "25610702", "L001", "25610701", "D1", "Claims", "D2", "Underwriting", "Medical report" }, v);
		// an unknown letter gives eight empty values
		String[] none = (String[]) RteHost.run("rte.bl.underwrite.content.RteGetInLetter", "L999").value();
		assertEquals(8, none.length);
		assertEquals("", none[0] + none[4] + none[7]);
	}
}
