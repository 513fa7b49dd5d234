/*
 * Runs InsertOperate for a policy with one informtext row and two cause codes, then reads back
 * every postcomment row in order. The test checks that a cause whose code has an informtext row
 * shows that text, while a cause given with its own text keeps that text.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An operate book's comment rows show the texts of its coded causes. */
public class OperateTextTest
{
	@TempDir
	File data;

	@Test
	void causeCommentsShowTheirTexts()
	{
		System.setProperty("masic.data", data.getPath());
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000005" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "branch", "002" });
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", "A0001", "lineNo", "01", "text", "Premium not paid" });
		Vector cause = new Vector();
		// Each cause is a five-character code padded to seven characters and followed by optional
		// text; this code has no text of its own, so its comment must come from the informtext row
		// for A0001.
		cause.add("A0001  ");
		// No informtext row exists for this code, so the text after its code is what the comment
		// must show.
		cause.add("A0009  branch asked twice");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertOperate", new Object[] {
			new String[] { "SEC", "P", "O", "L000001", "10000001", "Mr", "Somchai", "Dee", "0000001", "1" },
			new String[] { "25670105", "11", "false" }, new String[] { "0000001" }, new String[] { "" }, cause, new Vector(),
			new Vector(), new Vector() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("postcomment@cunderwrite");
		Vector d = new Vector();
		for (boolean ok = c.first(); ok; ok = c.next())
			d.add(c.get("detail").trim());
		// Three rows are expected, with the two cause texts in the second and third, in the order
		// the causes were given.
		assertEquals(3, d.size(), d.toString());
		assertEquals("Premium not paid", d.get(1));
		assertEquals("branch asked twice", d.get(2));
	}
}
