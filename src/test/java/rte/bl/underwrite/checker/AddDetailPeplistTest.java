package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PEP list load (AddDetailPeplist, from its main) reads the list's CSV files from
 * /logfile/underwrite/peplist into the pep tables of amlo.
 */
public class AddDetailPeplistTest
{
	@TempDir
	File data;

	/**
	 * This is a fixed absolute path outside the temp directory, so the files written to it are
	 * deleted after each load.
	 */
	static final File DIR = new File("/logfile/underwrite/peplist");

	void load(String[] names, String[] texts) throws Exception
	{
		DIR.mkdirs();
		for (int i = 0; i < names.length; i++) {
			FileOutputStream o = new FileOutputStream(new File(DIR, names[i]));
			o.write(texts[i].getBytes("UTF-8"));
			o.close();
		}
		// The load runs from its main in a separate JVM with the same class path and data
		// directory. Its output goes to out.txt, and exit code 0 is expected.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.checker.AddDetailPeplist");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		try {
			assertEquals(0, run(pb));
		}
		finally {
			// The CSV files are removed even if the load fails, so none is left for a later run.
			for (int i = 0; i < names.length; i++)
				new File(DIR, names[i]).delete();
		}
	}

	static String names(String entityID) throws Exception
	{
		Mrecord m = Masic.opens("pepname@amlo");
		String s = "";
		// The walk starts at the entity's first row and stops once entityID changes.
		for (boolean b = m.equal(entityID); b && m.get("entityID").trim().equals(entityID); b = m.next())
			s += m.get("sysID").trim() + " " + m.get("firstName").trim() + ";";
		m.close();
		return s;
	}

	// a second-script row is added for a Thai name that starts with a consonant, not for a Latin one;
	// a changed entity (CHG) loses its old rows, and a row given twice is kept once (key entityID + sysID, each 10)
	@Test
	void thaiNameGetsItsSecondScriptRowAndAChangedEntityIsReplacedOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("pepmaster@amlo", new String[] { "entityID", "DJ00000001" });
		row("pepmaster@amlo", new String[] { "entityID", "DJ00000002" });
		// This old row must be gone after the CHG action on its entity.
		row("pepname@amlo", new String[] { "entityID", "DJ00000001", "sysID", "0999", "firstName", "Old" });
		// The same name line is given twice to show the duplicate kept once.
		String name = "DJ00000001,1001,P,Somchai,,Jaidee,,PEP,DJ,20240101,สมชาย ใจดี\n";
		load(new String[] { "T_MASTER.csv", "T_NAME.csv" }, new String[] {
			"ENTITY_ID,ENTITY_TYPE,ACTION,INFO_SOURCE,GENDER,ACTIVE_STATUS,BATCH_DATE,LAST_UPDATE_DATE\n"
			+ "DJ00000001,PERSON,CHG,DJ,M,Y,20240101,20240101\n",
			"ENTITY_ID,SYS_ID,NAME_TYPE,FIRST_NAME,MIDDLE_NAME,SURNAME,SUFFIX,CATEGORY,INFO_SOURCE,BATCH_DATE,ORIGINAL_SCRIPT_NAME\n"
			+ name + name + "DJ00000002,1002,P,Anan,,Suk,,PEP,DJ,20240101,Anan Suk\n" });
		// The second-script row has the sysID prefixed SQ and the first word of the original
		// script name.
		assertEquals("1001 Somchai;SQ1001 สมชาย;", names("DJ00000001"));
		// A Latin original script name gets no second row.
		assertEquals("1002 Anan;", names("DJ00000002"));
	}
}
