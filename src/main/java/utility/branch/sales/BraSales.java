package utility.branch.sales;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;

/**
 * A sales person of the branch system (person@sales, name@sales, blacklist@sales) as one record:
 * salesID, preName (title text), firstName, lastName, citizenID, branchCode, positionName,
 * salesStatus and blackList ("Y" when the citizen ID is on the sales blacklist). positionName and
 * salesStatus come from person@sales when its layout holds them.
 */
public class BraSales {

	private Record rec;

	/** Loads the sales person; throws when the ID is unknown. Returns the sales ID. */
	public String getBySalesID(String salesID) throws Exception
	{
		// rec is replaced before the test, so after an unknown ID getSnRec gives "" rather than
		// the previous person.
		rec = load(salesID);
		if (rec == null)
			throw new Exception("BraSales: sales " + salesID + " not found");
		return rec.get("salesID").trim();
	}

	/** The sales person's record (all blank when unknown). */
	public Record getSaleSubmit(String salesID)
	{
		Record r;
		try {
			r = load(salesID);
		} catch (Exception e) {
			// Store errors become unchecked because this method declares none.
			throw new RuntimeException(e.getMessage(), e);
		}
		if (r == null) {
			r = new Record(layout());
			// An unknown or blank ID gives an all-blank record, never null.
			r.set(' ');
		}
		rec = r;
		return r;
	}

	/** A field of the sales person last loaded, trimmed. */
	public String getSnRec(String field)
	{
		return rec == null || !rec.layout().hasField(field) ? "" : rec.get(field).trim();
	}

	static Layout layout()
	{
		Layout l = new Layout();
		l.field("salesID", 'T', 10);
		l.field("preName", 'T', 40);
		l.field("firstName", 'T', 30);
		l.field("lastName", 'T', 30);
		l.field("citizenID", 'T', 20);
		l.field("personID", 'T', 8);
		l.field("branchCode", 'T', 20);
		l.field("positionName", 'T', 60);
		l.field("salesStatus", 'T', 1);
		l.field("blackList", 'T', 1);
		return l;
	}

	static Record load(String salesID) throws Exception
	{
		if (salesID == null || salesID.trim().length() == 0)
			return null;
		String id = salesID.trim();
		Mrecord p = Masic.opens("person@sales");
		try {
			p.start(0);
			// The exact compare rejects a found row whose salesID is not id itself.
			if (!p.equal(id) || !p.get("salesID").trim().equals(id))
				return null;
			Record r = new Record(layout());
			// Blank first, so positionName, salesStatus and preName stay spaces when their source
			// has nothing.
			r.set(' ');
			r.set("salesID", id);
			r.set("firstName", p.get("firstName").trim());
			r.set("lastName", p.get("lastName").trim());
			r.set("citizenID", p.get("citizenID").trim());
			r.set("personID", p.get("personID").trim());
			r.set("branchCode", p.get("branchCode").trim());
			if (p.layout().hasField("positionName"))
				r.set("positionName", p.get("positionName").trim());
			if (p.layout().hasField("salesStatus"))
				r.set("salesStatus", p.get("salesStatus"));
			Mrecord n = Masic.opens("name@sales");
			try {
				n.start(1);
				if (n.equal(id) && n.get("salesID").trim().equals(id)) {
					r.set("preName", Prename.getFull(n.get("preName")));
					// Names from name@sales are used only when person@sales has no first name, and
					// then both names come from name@sales.
					if (r.get("firstName").trim().length() == 0) {
						r.set("firstName", n.get("firstName").trim());
						r.set("lastName", n.get("lastName").trim());
					}
				}
			}
			finally {
				// Each table is closed in a finally block, so a failed read still closes it.
				n.close();
			}
			String cid = p.get("citizenID").trim();
			Mrecord b = Masic.opens("blacklist@sales");
			try {
				// An empty citizen ID is never looked up and gives "N".
				r.set("blackList", cid.length() > 0 && b.equal(cid) && b.get("citizenID").trim().equals(cid) ? "Y" : "N");
			}
			finally {
				b.close();
			}
			return r;
		}
		finally {
			p.close();
		}
	}
}
