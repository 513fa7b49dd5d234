package rte.search;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import insure.PlanType;
import insure.UnwCondition;
import layout.underwrite.Ihistory;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import utility.support.DateInfo;

/**
 * What the history searches of the checkers share (master MstSearch, application AppSearch,
 * branch BraSearch). Their parameter is the checkers' search vector: 0 Boolean show income and
 * phone, 1 Boolean, 2 Character plan type, 3 Character person kind, 4 plan code, 5 ID number,
 * 6 pay date, 7 birth date, 8 String[] {tempPolicyNo, applicationNo, policyNo, ...} of the case
 * being checked (left out of its own history), 9.. String[] {first name, last name} per name the
 * person has gone by. Their result is Object[] {String[] Ihistory values in layout order, Vector of
 * privilege rows}.
 */
public class History
{
	/** Policy statuses of policies that no longer count (lapsed, surrendered, void, ...). */
	public static final String ENDED = "D#*SXNL";

	public static boolean paramOK(Object param)
	{
		// An empty vector is accepted, as is one holding at least the fixed elements 0 to 8.
		return param instanceof Vector && (((Vector) param).size() == 0 || ((Vector) param).size() >= 9);
	}

	public static String idNo(Vector v)
	{
		return v.size() > 5 && v.elementAt(5) != null ? v.elementAt(5).toString().trim() : "";
	}

	/** {tempPolicyNo, applicationNo, policyNo} of the case being checked. */
	public static String[] current(Vector v)
	{
		// Element 8 may be missing or not a String[]. The result always has three entries, blank
		// where none is given.
		String[] c = v.size() > 8 && v.elementAt(8) instanceof String[] ? (String[]) v.elementAt(8) : new String[0];
		String[] r = {"", "", ""};
		for (int i = 0; i < 3 && i < c.length; i++)
			r[i] = c[i] == null ? "" : c[i].trim();
		return r;
	}

	/** Whether a case has its policy number: one neither blank nor all zeros (zeros mark "no policy yet"). */
	public static boolean issued(String policyNo)
	{
		String no = policyNo == null ? "" : policyNo.trim();
		return no.length() > 0 && !M.itis(no, '0');
	}

	/** The {first, last} name pairs. */
	public static Vector names(Vector v)
	{
		Vector n = new Vector();
		// Names start at element 9. Entries that are not a String[] of two or more are skipped.
		for (int i = 9; i < v.size(); i++)
			if (v.elementAt(i) instanceof String[] && ((String[]) v.elementAt(i)).length >= 2)
				n.addElement(v.elementAt(i));
		return n;
	}

	/** Whether a record's ID number or name is one the search vector names. */
	public static boolean samePerson(Vector v, String idNo, String first, String last)
	{
		return samePerson(idNo(v), names(v), idNo, first, last);
	}

	/** Whether a record's ID number or name is the given ID number or one of the name pairs. */
	public static boolean samePerson(String id, Vector n, String idNo, String first, String last)
	{
		id = id == null ? "" : id.trim();
		// A blank or all-zero ID never matches, so cases without an ID number fall back to names.
		if (id.length() > 0 && !M.itis(id, '0') && id.equals(idNo == null ? "" : idNo.trim()))
			return true;
		for (int i = 0; n != null && i < n.size(); i++) {
			if (!(n.elementAt(i) instanceof String[]) || ((String[]) n.elementAt(i)).length < 2)
				continue;
			String[] fl = (String[]) n.elementAt(i);
			// A pair matches only with a non-blank first name. The record's first and last must
			// not be null.
			if (fl[0] != null && fl[1] != null && fl[0].trim().length() > 0 && fl[0].trim().equals(first.trim()) && fl[1].trim().equals(last.trim()))
				return true;
		}
		return false;
	}

	public static Ihistory empty(Vector v)
	{
		// Plan type and person kind fall back to a space when element 2 or 3 is missing or not a
		// Character.
		char plan = v.size() > 2 && v.elementAt(2) instanceof Character ? ((Character) v.elementAt(2)).charValue() : ' ';
		char kind = v.size() > 3 && v.elementAt(3) instanceof Character ? ((Character) v.elementAt(3)).charValue() : ' ';
		return new Ihistory(false, plan, kind);
	}

	public static void add(Ihistory h, String field, String amount)
	{
		String a = amount == null ? "" : amount.trim();
		// Blank or non-numeric amounts are ignored rather than failing the sum.
		if (a.length() == 0 || !M.numeric(a))
			return;
		h.set(field, M.addnum(h.get(field), a));
	}

	/**
	 * The history fields each plan (of a policy, application or case) adds to: {field, amount,
	 * test of the plan}. Amount: s sum, p premium, i insured sum and m medical sum (UnwCondition
	 * .upsum), d the effective date (the latest is kept). Tests are terms joined by " & ", each
	 * maybe negated by "!": "=A,B" the plan code is one of these, "type=X" the policy type,
	 * "same" the plan being checked (element 4 of the search vector), "Class.isX" that test of
	 * insure (PlanType, RiderType, UnwCondition), blank every plan. Every plan<code> field not
	 * listed counts the sums on plan code. Fields with no rule in their name or readers are not
	 * listed and stay 0.
	 */
	static final String[][] PLANS = {
		{"smLife", "s", "type=O"}, {"smInd", "s", "type=I"}, {"smWhl", "s", "type=W"}, {"pmInd", "p", "type=I"},
		{"smForRider", "s", ""}, {"smInsured", "i", ""}, {"smMed", "m", ""}, {"smMedEx", "m", ""}, {"smForVIP", "i", ""},
		{"smGIO", "s", "PlanType.isGIOPlan"}, {"smGIOIslam", "s", "PlanType.isGIOIslam"}, {"smIslam", "s", "PlanType.isIslamPlan"},
		{"smCancer", "s", "PlanType.isCancer"}, {"smEasySenior", "s", "PlanType.isEasySenior"},
		{"smSoldier", "s", "PlanType.isSoldierPlan"}, {"smValuePlus", "s", "UnwCondition.isValuePlus"},
		{"smNE", "s", "=NE"}, {"smNM", "s", "=NM"}, {"smTS", "s", "=TS"}, {"smSN", "s", "=SN"}, {"smZQ", "s", "=ZQ"},
		{"smGE03", "s", "=GE03"}, {"smGE04", "s", "=GE04"}, {"smGI05", "s", "=GI05"}, {"smGI32", "s", "=GI32"},
		{"smTE07", "s", "=TE07"}, {"smWST", "s", "=WS,WT"}, {"smAHI", "s", "=AH01,AI01"},
		{"smEN41", "s", "=EN41"}, {"smUA01", "s", "=UA01"}, {"smUA02", "s", "=UA02"},
		{"savingPlan1", "s", "=EH,EV,BEV"}, {"savingPlan2", "s", "=EI,EU"}, {"snDate", "d", "=SN"}, {"planTR", "s", "=TR,TR1"},
		{"pmGIOAll", "p", "PlanType.isGIOPlan"}, {"pmGIOEcommerce", "p", "PlanType.isGIOPlan"},
		{"pmGIOGroupA", "p", "PlanType.isGIOPlan & PlanType.isGIOGroupA"},
		{"pmGIOGroupB", "p", "PlanType.isGIOPlan & !PlanType.isGIOGroupA"},
		{"pmGIOPensionG", "p", "PlanType.isGIOPensionG"}, {"pmSamePlan", "p", "same"},
	};

	/**
	 * The history fields each rider adds to: {field, amount, test of the rider type, test of the
	 * plan it rides on}, as PLANS; amount r is the room expense of the rider type, =X sets the
	 * flag X; a field ending in # takes the occupation class (rdMA1 for class 1).
	 */
	static final String[][] RIDERS = {
		{"rdSr", "s", "RiderType.isSr", ""}, {"rdAcc1", "s", "RiderType.isAcc1", ""}, {"rdAcc2", "s", "RiderType.isAcc2", ""},
		{"rdAcc3", "s", "RiderType.isAcc3", ""}, {"rdKj1", "s", "RiderType.isKj1", ""}, {"rdKj2", "s", "RiderType.isKj2", ""},
		{"rdAp", "s", "RiderType.isAp", ""}, {"rdAp7", "s", "RiderType.isAp7", ""}, {"rdADB", "s", "=A00", ""},
		{"rdBB", "s", "=BB", ""}, {"rdHB", "s", "=HB", ""}, {"rdMA#", "s", "=MA", ""}, {"smHC", "s", "=HC", ""},
		{"rdDDA", "s", "=DD", ""}, {"rdDDS", "s", "=DD", "same"},
		{"rdD08", "s", "=D08", "!=TE08"}, {"rdD08ForTE08", "s", "=D08", "=TE08"},
		{"rdRp", "s", "RiderType.isRp", "!PlanType.isGratefulPlan & !=TR,TR1,TU"},
		{"rdGrp", "s", "RiderType.isRp", "PlanType.isGratefulPlan"},
		{"rdGrp", "s", "RiderType.isRp", "!PlanType.isGratefulPlan & =TR,TR1,TU"},
		{"rdRpG", "s", "RiderType.isRpG", ""}, {"smRpInd", "s", "RiderType.isRp", "PlanType.isIndustrialPlan"},
		{"rdRpL", "s", "RiderType.isRpL", ""}, {"rdSr4", "s", "RiderType.isSr4", ""}, {"rdAp9", "s", "=\u0e2d\u0e1e9", ""},
		{"rdSp", "r", "RiderType.isSP", ""}, {"rdSplus", "r", "RiderType.isSPPlus", "!PlanType.isGratefulPlan"},
		{"rdGsp", "r", "RiderType.isSPPlus", "PlanType.isGratefulPlan"}, {"rdSPG", "r", "RiderType.isSPGold", ""},
		{"rdSpg", "r", "RiderType.isSPGold", ""}, {"rdSPJ", "=1", "RiderType.isSPJ", ""}, {"snHaveSp", "s", "RiderType.isAnySP", "=SN"},
		{"rdVip", "r", "RiderType.isVip", ""}, {"vipDeduct", "=Y", "RiderType.isVipDeduct", ""},
		{"rdTr2", "s", "RiderType.isTr", ""}, {"rdTr3", "s", "RiderType.isTr3", ""}, {"rdTrWCI", "s", "RiderType.isTrWCI", ""},
		{"rdTr48", "s", "RiderType.isTr48", ""},
		{"smMed", "s", "RiderType.isJp", ""}, {"smInsured", "s", "RiderType.isJp", ""},
	};

	/** Adds one policy, application or case of a plan of policy type type into h by PLANS. */
	public static void plan(Ihistory h, Vector v, char type, String plan, String status, String sum, String premium, String date)
	{
		plan = plan == null ? "" : plan.trim();
		// A blank sum goes to upsum as "0". up[0] is the insured sum (amount i) and up[1] the
		// medical sum (amount m).
		String[] up = UnwCondition.upsum(status == null ? "" : status.trim(), plan, sum == null || sum.trim().length() == 0 ? "0" : sum.trim());
		String[] f = h.fieldName();
		// Runs over PLANS, then over every layout field. An unlisted plan<code> field counts the
		// sum when the plan code is the rest of its name, e.g. planXY1 counts plan XY1.
		for (int i = 0; i < PLANS.length + f.length; i++) {
			String[] r = i < PLANS.length ? PLANS[i] : null;
			// listed keeps a field PLANS already has, such as planTR (which also counts TR1), from
			// being counted twice.
			if (r == null && f[i - PLANS.length].startsWith("plan") && !listed(f[i - PLANS.length]))
				r = new String[] {f[i - PLANS.length], "s", "=" + f[i - PLANS.length].substring(4)};
			if (r == null || !test(r[2], plan, v, type))
				continue;
			String a = r[1];
			if (a.equals("d")) {
				// Dates compare as strings, so they must sort in date order. A blank date never
				// replaces a set one.
				if (date != null && date.trim().compareTo(h.get(r[0]).trim()) > 0)
					h.set(r[0], date.trim());
			} else
				add(h, r[0], a.equals("p") ? premium : a.equals("i") ? up[0] : a.equals("m") ? up[1] : sum);
		}
	}

	/** Adds one rider (type riderType) of a policy, application or case of plan plan into h by RIDERS. */
	public static void rider(Ihistory h, Vector v, String plan, String occ, String riderType, String sum)
	{
		plan = plan == null ? "" : plan.trim();
		riderType = riderType == null ? "" : riderType.trim();
		for (int i = 0; i < RIDERS.length; i++) {
			String[] r = RIDERS[i];
			// A # field is named by the occupation class, e.g. rdMA# with occ "2" becomes rdMA2. A
			// null occ gives rdMA.
			String field = r[0].endsWith("#") ? r[0].substring(0, r[0].length() - 1) + (occ == null ? "" : occ.trim()) : r[0];
			// Fields the layout lacks are skipped, so an unknown occupation class adds nothing.
			// Rider tests pass type ' ', so type= terms do not match here.
			if (!h.layout().hasField(field) || !test(r[2], riderType, v, ' ') || !test(r[3], plan, v, ' '))
				continue;
			// Flag rules (=X) overwrite the field; they do not add.
			if (r[1].startsWith("="))
				h.set(field, r[1].substring(1));
			else
				add(h, field, r[1].equals("r") ? UnwCondition.getRoomExpense(riderType) : sum);
		}
	}

	static boolean listed(String field)
	{
		for (int i = 0; i < PLANS.length; i++)
			if (PLANS[i][0].equals(field))
				return true;
		return false;
	}

	/**
	 * Holds the insure methods found by reflection, keyed by term, so each term is looked up once.
	 */
	static Hashtable methods = new Hashtable();

	/** Whether a code passes every term of a test (see PLANS). */
	static boolean test(String test, String code, Vector v, char type)
	{
		// An empty test has no tokens and passes every code.
		StringTokenizer t = new StringTokenizer(test, "&");
		while (t.hasMoreTokens()) {
			String term = t.nextToken().trim();
			boolean not = term.startsWith("!");
			if (not)
				term = term.substring(1);
			boolean ok;
			if (term.startsWith("="))
				ok = ("," + term.substring(1) + ",").indexOf("," + code + ",") >= 0 && code.length() > 0;
			else if (term.startsWith("type="))
				ok = term.charAt(5) == type;
			else if (term.equals("same"))
				ok = code.length() > 0 && code.equals(str(v.size() > 4 ? v.elementAt(4) : null));
			else {
				try {
					Method m = (Method) methods.get(term);
					if (m == null) {
						// A term such as PlanType.isCancer is looked up in insure.PlanType. The
						// method may take one String or two, and the second is passed blank.
						Class c = Class.forName("insure." + term.substring(0, term.indexOf('.')));
						String name = term.substring(term.indexOf('.') + 1);
						try {
							m = c.getMethod(name, new Class[] {String.class});
						} catch (NoSuchMethodException e) {
							m = c.getMethod(name, new Class[] {String.class, String.class});
						}
						methods.put(term, m);
					}
					Object[] args = m.getParameterTypes().length == 1 ? new Object[] {code} : new Object[] {code, ""};
					ok = ((Boolean) m.invoke(null, args)).booleanValue();
				} catch (Exception e) {
					// A bad term or a failing test ends the search with an unchecked exception
					// that names the term.
					throw new RuntimeException(term + ": " + e);
				}
			}
			// Terms combine by "and". A failed term, or a negated one that passed, fails the whole
			// test.
			if (ok == not)
				return false;
		}
		return true;
	}

	/** The policy type of a plan as the history counts it: the catalog's (PlanType.planType). */
	public static char type(String plan)
	{
		return PlanType.planType(plan == null ? "" : plan.trim());
	}

	public static Object[] result(Ihistory h)
	{
		// The privilege Vector is always empty here.
		return new Object[] {h.toStrings(), new Vector()};
	}

	/** The nameIDs of the master service for the person (by ID number, then by name). */
	public static Vector nameIDs(Vector v)
	{
		return nameIDs(idNo(v), names(v));
	}

	/** The nameIDs of the master service for an ID number and name pairs {first, last}. */
	public static Vector nameIDs(String id, Vector n)
	{
		// seen keeps each nameID once across the ID lookup and all name pairs.
		Hashtable seen = new Hashtable();
		Vector ids = new Vector();
		id = id == null ? "" : id.trim();
		if (id.length() > 0 && !M.itis(id, '0')) {
			// Each person with this ID gives all its names, found through key 1 of name@mstperson
			// by personID.
			Vector persons = MasicSearch.records("person@mstperson", 1, id);
			for (int i = 0; i < persons.size(); i++) {
				String pid = ((Record) persons.elementAt(i)).get("personID").trim();
				Vector nm = MasicSearch.records("name@mstperson", 1, pid);
				for (int j = 0; j < nm.size(); j++)
					addId(ids, seen, ((Record) nm.elementAt(j)).get("nameID"));
			}
		}
		for (int i = 0; n != null && i < n.size(); i++) {
			if (!(n.elementAt(i) instanceof String[]) || ((String[]) n.elementAt(i)).length < 2)
				continue;
			String[] fl = (String[]) n.elementAt(i);
			if (fl[0] == null || fl[0].trim().length() == 0)
				continue;
			// Key 2 is read from the first name and stops when the first name changes; the last
			// name is then compared. If the table cannot be opened, the remaining pairs are
			// skipped.
			Mrecord nm = MasicSearch.open("name@mstperson", 2);
			if (nm == null)
				break;
			for (boolean ok = nm.equal(fl[0].trim()); ok && nm.get("firstName").trim().equals(fl[0].trim()); ok = nm.next())
				if (nm.get("lastName").trim().equals(fl[1].trim()))
					addId(ids, seen, nm.get("nameID"));
		}
		return ids;
	}

	static void addId(Vector ids, Hashtable seen, String id)
	{
		id = id.trim();
		// put returns null only for a new key, so a repeated ID is added once.
		if (id.length() > 0 && seen.put(id, id) == null)
			ids.addElement(id);
	}

	/** The yymm of this month and the months before it, count in all. */
	public static Vector lastMonths(int count)
	{
		Vector v = new Vector();
		String d = DateInfo.sysDate();
		for (int i = 0; i < count; i++) {
			// Characters 2 to 5 are taken as yymm, so the system date must begin with a four-digit
			// year followed by the month.
			v.addElement(d.substring(2, 6));
			d = DateInfo.previousMonth(d);
		}
		return v;
	}

	/** Whether a period table exists in the store (has a layout and data). */
	public static boolean exists(String table)
	{
		// Any other status, an error included, counts as missing.
		return Masic.fileStatus(table) == 2;
	}

	/**
	 * The applications underwriting holds for a person (applnYYMM@cunderwrite of the last twelve
	 * months, by ID number or name), as Object[] {yymm, Record}.
	 */
	public static Vector applications(String id, Vector n)
	{
		Vector out = new Vector();
		Vector months = lastMonths(12);
		for (int i = 0; i < months.size(); i++) {
			String yymm = (String) months.elementAt(i);
			// Months with no table are skipped, so fewer than twelve may be searched.
			if (!exists("appln" + yymm + "@cunderwrite"))
				continue;
			Mrecord a = MasicSearch.open("appln" + yymm + "@cunderwrite", 0);
			// Every row of each month is read and matched by samePerson, not by key. A match is
			// copied before the cursor moves on.
			for (boolean ok = a != null && a.first(); ok; ok = a.next())
				if (samePerson(id, n, a.get("idNo"), a.get("firstName"), a.get("lastName")))
					out.addElement(new Object[] {yymm, a.copy()});
		}
		return out;
	}

	/** The temp policy numbers of a person's branch cases (nbinsured@cbranch by ID number or name). */
	public static Vector branchCases(String id, Vector n)
	{
		Vector out = new Vector();
		Mrecord ins = MasicSearch.open("nbinsured@cbranch", 0);
		// Scans the whole file. A temp policy number on several rows is kept once, in order of
		// first match.
		for (boolean ok = ins != null && ins.first(); ok; ok = ins.next())
			if (samePerson(id, n, ins.get("idNo"), ins.get("firstName"), ins.get("lastName"))
					&& !out.contains(ins.get("tempPolicyNo").trim()))
				out.addElement(ins.get("tempPolicyNo").trim());
		return out;
	}

	public static String str(Object o)
	{
		return o == null ? "" : o.toString().trim();
	}

	public static Vector vec(Object o)
	{
		// Anything but a Vector gives a new empty Vector, so callers can loop without a null
		// check.
		return o instanceof Vector ? (Vector) o : new Vector();
	}
}
