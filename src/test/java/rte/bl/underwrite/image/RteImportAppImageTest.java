/*
 * Seeds three images of one application and runs RteImportAppImage with a Vector naming two of
 * them in a new order. It then lists the table and checks the sequence each image received.
 */
package rte.bl.underwrite.image;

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

/** The image list of an application (a Vector task): listed images take their order, the others are marked 99. */
public class RteImportAppImageTest
{
	@TempDir
	File data;

	@Test
	void onlyImagesLeftOutAreMarked99()
	{
		System.setProperty("masic.data", data.getPath());
		String[] stored = { "A1.jpg", "B1.jpg", "C1.jpg" };
		// Sequences 01, 02 and 03 in name order, so every later sequence comes from the task.
		for (int i = 0; i < stored.length; i++)
			row("image6801@cunderwrite", new String[] { "applicationNo", "680000001", "imageName", stored[i], "sequence", "0" + (i + 1) });
		// The first element, 6801, matches the image table's suffix; the application number and
		// the images in their wanted order follow.
		Vector p = new Vector();
		p.add("6801");
		p.add("680000001");
		p.add("B1.jpg");
		p.add("A1.jpg");
		Result r = RteHost.run("rte.bl.underwrite.image.RteImportAppImage", p);
		assertEquals(Boolean.TRUE, r.value());
		Mrecord m = Masic.opens("image6801@cunderwrite");
		String s = "";
		for (boolean ok = m.first(); ok; ok = m.next())
			s += m.get("imageName").trim() + " " + m.get("sequence") + ";";
		// B1 named first takes 01, A1 takes 02, and C1, left out of the Vector, takes 99.
		assertEquals("A1.jpg 02;B1.jpg 01;C1.jpg 99;", s);
	}
}
