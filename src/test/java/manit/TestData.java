package manit;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.TimeUnit;

/** The small data writers the tests share: a Masic record from its values, a file from its text; a child program's run. */
public class TestData
{
	/** Inserts a record of table ("table@schema") from field, value, field, value, ... */
	public static void row(String table, String[] fv)
	{
		// On failure the message names the table.
		assertTrue(insert(table, fv), table);
	}

	/** The same, but a record the store refuses (a duplicate key) is let go. */
	public static void rowUnchecked(String table, String[] fv)
	{
		// The result of the insert is ignored.
		insert(table, fv);
	}

	/** Inserts a record from { field, value } pairs. */
	public static void row(String table, String[][] fv)
	{
		assertTrue(insert(table, pairs(fv)), table);
	}

	public static void rowUnchecked(String table, String[][] fv)
	{
		insert(table, pairs(fv));
	}

	/** Inserts a record from its field names and their values. */
	public static void row(String table, String[] fields, String[] values)
	{
		// The two arrays are interleaved: {a, b} and {1, 2} give {a, 1, b, 2}. values must be at
		// least as long as fields.
		String[] fv = new String[fields.length * 2];
		for (int i = 0; i < fields.length; i++) {
			fv[i * 2] = fields[i];
			fv[i * 2 + 1] = values[i];
		}
		row(table, fv);
	}

	/** Inserts a record from the values of all its fields in layout order. */
	public static void rowInOrder(String table, String[] values)
	{
		assertTrue(insertInOrder(table, values), table);
	}

	public static void rowInOrderUnchecked(String table, String[] values)
	{
		insertInOrder(table, values);
	}

	/** Writes text into f (UTF-8), making its folder. */
	public static void write(File f, String text) throws Exception
	{
		// f must have a parent folder.
		f.getParentFile().mkdirs();
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write(text);
		w.close();
	}

	/** Starts a child program and waits for it two minutes at most (then stops it): its exit code. */
	public static int run(ProcessBuilder pb) throws Exception
	{
		Process p = pb.start();
		// If the program is still running after two minutes it is stopped; the untimed wait then
		// returns the code it ended with.
		if (!p.waitFor(120, TimeUnit.SECONDS))
			p.destroyForcibly();
		return p.waitFor();
	}

	static boolean insert(String table, String[] fv)
	{
		Mrecord m = Masic.opens(table);
		// Fields that are not given stay blank.
		m.set(' ');
		// fv must have an even length.
		for (int i = 0; i < fv.length; i += 2)
			m.set(fv[i], fv[i + 1]);
		boolean ok = m.insert();
		// Each call opens and closes the table itself.
		m.close();
		return ok;
	}

	static boolean insertInOrder(String table, String[] values)
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		// The values are taken in layout order.
		m.set(values);
		boolean ok = m.insert();
		m.close();
		return ok;
	}

	static String[] pairs(String[][] fv)
	{
		String[] p = new String[fv.length * 2];
		for (int i = 0; i < fv.length; i++) {
			p[i * 2] = fv[i][0];
			p[i * 2 + 1] = fv[i][1];
		}
		return p;
	}
}
