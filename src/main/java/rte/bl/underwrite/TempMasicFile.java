package rte.bl.underwrite;

import manit.Layout;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;

/**
 * A report temp file of the underwriting tasks: text fields of the given widths (or a table's
 * layout), keys added with keyField(dup, descending, fields) (key 0 first), then buildTemp()
 * makes the empty file in the service's temp area. It is then an open Masic file: the record
 * buffer is this record, navigation and writes go to the file; name() is what a task returns so
 * that its caller can open the file.
 */
public class TempMasicFile extends Mrecord
{
	protected String service;
	protected MasicSpec spec;
	protected Mrecord file;

	public TempMasicFile(String service, String[] fields, int[] lengths)
	{
		this(service, textLayout(fields, lengths));
	}

	public TempMasicFile(String service, Layout l)
	{
		this.service = service;
		Layout base = new Layout();
		for (int i = 0; i < l.fieldCount(); i++)
			base.field(l.name(i), l.type(i), l.length(i), l.decimal(i));
		spec = new MasicSpec(base);
		setLayout(base);
	}

	static Layout textLayout(String[] fields, int[] lengths)
	{
		Layout l = new Layout();
		// a name given twice keeps its width; the code reaches only its first place by name
		for (int i = 0; i < fields.length; i++)
			l.field(l.hasField(fields[i]) ? fields[i] + "#" + i : fields[i], 'T', lengths[i]);
		return l;
	}

	/** A field this temp does not hold is let go: a task sets its fields alike for each of its temps. */
	public void set(String field, String v)
	{
		if (layout().hasField(field))
			super.set(field, v);
	}

	/** Adds a key of the fields given that this temp holds (before buildTemp); dup allows equal keys. */
	public void keyField(boolean dup, boolean descending, String[] fields)
	{
		spec.addKey(dup, descending);
		for (int i = 0; i < fields.length; i++)
			if (layout().hasField(fields[i]))
				spec.addSegment(fields[i]);
	}

	/** Makes the empty file; a file given no key gets one of all its fields, duplicates allowed. */
	public boolean buildTemp()
	{
		if (spec.layout().keyCount() == 0)
			spec.addKey(true, spec.layout().fieldName());
		file = Masic.makeTemp(service, spec);
		setLayout(file.layout());
		return file.lastError() == 0;
	}

	Mrecord file()
	{
		if (file == null)
			buildTemp();
		return file;
	}

	// the file's current record into this buffer
	boolean pull(boolean ok)
	{
		if (ok)
			for (int i = 0; i < value.length; i++)
				value[i] = file.get(i);
		return ok;
	}

	// this buffer into the file's
	Mrecord push()
	{
		Mrecord f = file();
		f.set(value);
		return f;
	}

	public String name()					{ return file().name(); }
	public int lastError()					{ return file == null ? 0 : file.lastError(); }
	public int fileSize()					{ return file == null ? 0 : file.fileSize(); }
	public int pointer()					{ return file().pointer(); }
	public int currentKey()					{ return file().currentKey(); }
	public boolean start(int n)				{ return file().start(n); }
	public boolean keyField(String[] f)		{ return file().keyField(f); }
	public boolean equal(String k)			{ return pull(file().equal(k)); }
	public boolean equal(String a, String b)	{ return pull(file().equal(a, b)); }
	public boolean equalGreat(String k)		{ return pull(file().equalGreat(k)); }
	public boolean great(String k)			{ return pull(file().great(k)); }
	public boolean less(String k)			{ return pull(file().less(k)); }
	public boolean equalLess(String k)		{ return pull(file().equalLess(k)); }
	public boolean first()					{ return pull(file().first()); }
	public boolean last()					{ return pull(file().last()); }
	public boolean next()					{ return pull(file().next()); }
	public boolean previous()				{ return pull(file().previous()); }
	public boolean readNext()				{ return next(); }
	public boolean insert()					{ return pull(push().insert()); }
	public boolean insert(Record r)			{ set(r); return insert(); }
	public boolean insert(int user)			{ return insert(); }
	public boolean insert(int user, Record r)	{ return insert(r); }
	public boolean insertRecord(Record r)	{ return insert(r); }
	public boolean update()					{ return pull(push().update()); }
	public boolean update(Record r)			{ set(r); return update(); }
	public boolean update(int user)			{ return update(); }
	public boolean update(int user, Record r)	{ return update(r); }
	public boolean rewrite()				{ return update(); }
	public boolean delete()					{ return file().delete(); }
	public boolean delete(int user)			{ return delete(); }
	public boolean lock()					{ return file() != null; }

	public void release()
	{
		if (file != null)
			file.release();
	}

	public void close()
	{
		if (file != null)
			file.close();
	}

	public void shutdown()
	{
		close();
	}
}
