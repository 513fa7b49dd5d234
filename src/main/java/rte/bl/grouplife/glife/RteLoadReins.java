package rte.bl.grouplife.glife;

import java.util.ArrayList;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.XTempList;

/**
 * The group life endorsements of a month for group reinsurance (GroupLifeService.loadReins, read by
 * RteGroupEBLoadTrans). Parameter: {"loadReins", yyyymm (Buddhist era)}. For each policy year marked
 * for reinsurance (insured@glife reinsurance "Y"), the print summaries printed in that month
 * (printsum@glife) name endorsements, looked up in the endorsement files of the previous year and
 * then of this year (endorseYY, endorsedetailYY, YY of the Buddhist year), as RteLoadTransaction
 * walks them. Result: ArrayList of Object[] {endorsement (one record), its detail records, the
 * policy's T<polno> transactions, its reins_endorse records}, each an XTempList.
 */
public class RteLoadReins extends Mrte
{
	// fields the caller reads beyond the catalog's, with the widths the same fields have elsewhere
	static final String[] ENDORSE_MORE = { "periodno" };
	/**
	 * ENDORSE_LEN and DETAIL_LEN pair by index with their field arrays. Keep each pair the same
	 * length, or more() reads past the end.
	 */
	static final int[] ENDORSE_LEN = { 20 };
	static final String[] DETAIL_MORE = { "fname", "lname", "pname", "sex", "nlifesum", "naccdsum", "ntpdisum",
			"ncisum", "ocisum" };
	static final int[] DETAIL_LEN = { 30, 30, 30, 1, 20, 20, 20, 20, 20 };

	public boolean paramOK(Object param)
	{
		// Only the second element is checked, and only for six characters after trimming. The
		// "loadReins" tag is not looked at.
		return param instanceof Object[] && ((Object[]) param).length >= 2 && ((Object[]) param)[1] instanceof String
				&& ((String) ((Object[]) param)[1]).trim().length() == 6;
	}

	public Object result(Object param) throws Exception
	{
		String yyyymm = ((String) ((Object[]) param)[1]).trim();
		// This is the previous Buddhist year and this one, as two digits each. For example, 256701
		// gives "66" and "67".
		String[] years = { M.subnum(yyyymm.substring(0, 4), "1").substring(2, 4), yyyymm.substring(2, 4) };
		Mrecord insured = Masic.opens("insured@glife");
		Mrecord prnsum = Masic.opens("printsum@glife");
		if (insured.lastError() != 0 || prnsum.lastError() != 0)
			exit("cannot open insured/printsum@glife", -1);
		// The seek below assumes key 3 of printsum begins with polno and then printdate.
		prnsum.start(3);
		// This is a second handle on insured, so the policy-year lookup does not move the outer
		// scan.
		Mrecord ins = Masic.opens("insured@glife");
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		// A policy is handled once, at its first row marked "Y". The skip assumes a policy's rows
		// come together in the scan order.
		String last = null;
		for (boolean ok = insured.first(); ok; ok = insured.next()) {
			String polno = insured.get("polno");
			if (polno.equals(last) || !insured.get("reinsurance").equals("Y"))
				continue;
			last = polno;
			// This stops at the first summary of another policy or of another month.
			for (boolean p = prnsum.equalGreat(polno + yyyymm); p && prnsum.get("polno").equals(polno)
					&& prnsum.get("printdate").startsWith(yyyymm); p = prnsum.next()) {
				for (int i = 0; i < 2; i++) {
					// The previous year's file is tried first. A year whose file cannot be opened
					// is passed over.
					Mrecord endorse = Masic.opens("endorse" + years[i] + "@glife");
					if (endorse.lastError() != 0)
						continue;
					endorse.start(1);
					if (!endorse.equal(prnsum.get("endorsno")))
						continue;
					// only an endorsement of a policy year that is reinsured
					if (ins.equal(polno + endorse.get("polyear")) && ins.get("reinsurance").equals("Y"))
						list.add(load(endorse, years[i], polno));
					// Once the endorsement number is found, the other year is not searched, even
					// when nothing was added.
					break;
				}
			}
		}
		return list;
	}

	/**
	 * This builds the four lists for one endorsement. yy picks the detail file of the same year as
	 * the endorsement file.
	 */
	Object[] load(Mrecord endorse, String yy, String polno)
	{
		String endorsno = endorse.get("endorsno");
		// The copied layouts gain the extra fields when the catalog layout lacks them, so the
		// caller can read those fields.
		XTempList end = new XTempList(more(endorse.layout(), ENDORSE_MORE, ENDORSE_LEN));
		end.addKey(new String[] { "polno", "polyear" });
		end.add(endorse);

		XTempList detail = new XTempList(more(Masic.layout("endorsedetail" + yy + "@glife"), DETAIL_MORE, DETAIL_LEN));
		detail.addKey(new String[] { "endorsno", "personid", "person_type", "seq" });
		Mrecord d = Masic.opens("endorsedetail" + yy + "@glife");
		// When the file is not open or has no rows, the list is empty. The loop stops at the first
		// other endorsement number.
		for (boolean ok = d.lastError() == 0 && d.equal(endorsno); ok && d.get("endorsno").equals(endorsno); ok = d.next())
			detail.add(d);

		// the policy's own transaction file; a policy with none gives an empty list
		XTempList t = new XTempList(Masic.layout("T@glife").copy());
		t.addKey(new String[] { "endorsedate", "endorsno", "endors_ptype", "groupno", "periodno", "personid",
				"person_type", "seq" });
		// Every transaction of the policy is kept, not only this endorsement's.
		Mrecord tr = Masic.opens("T" + polno.trim() + "@glife");
		for (boolean ok = tr.lastError() == 0 && tr.first(); ok; ok = tr.next())
			t.add(tr);

		XTempList re = new XTempList(Masic.layout("reins_endorse@glife").copy());
		re.addKey(new String[] { "endorsno" });
		Mrecord r = Masic.opens("reins_endorse@glife");
		for (boolean ok = r.lastError() == 0 && r.equal(endorsno); ok && r.get("endorsno").equals(endorsno); ok = r.next())
			re.add(r);
		return new Object[] { end, detail, t, re };
	}

	// the layout with the fields it lacks added as text
	static Layout more(Layout l, String[] fields, int[] lengths)
	{
		Layout c = l.copy();
		for (int i = 0; i < fields.length; i++)
			if (!c.hasField(fields[i]))
				c.field(fields[i], 'T', lengths[i]);
		return c;
	}
}
