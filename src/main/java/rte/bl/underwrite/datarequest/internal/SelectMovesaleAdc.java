/*
 * Queries the fixed table movesale in schema adc by policyRef, by policyRef plus moveDate, or by
 * moveDate alone. The three methods share no state, because each builds its own key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMovesaleAdc {

	private final String TABLE = "movesale";
	private final String SCHEMA = "adc";

	public XTempList selectByPolicyRef(String policyRef) throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyRef", policyRef);

		SelectorOneTable t = new SelectorOneTable(TABLE, SCHEMA, new Where(k));

		return t.select();
	}

	/**
	 * This overload adds policyRef before moveDate and leaves the key number unset, unlike the
	 * one-argument overload.
	 */
	public XTempList selectByMoveDate(String policyRef, String moveDate)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyRef", policyRef);
		k.addKey("moveDate", moveDate);

		SelectorOneTable t = new SelectorOneTable(TABLE, SCHEMA, new Where(k));

		return t.select();
	}

	public XTempList selectByMoveDate(String moveDate) throws Exception {

		ByKey k = new ByKey();

		k.addKey("moveDate", moveDate);

		// Only this single-field moveDate search sets key number 1.
		k.setKeyNumber(1);

		SelectorOneTable t = new SelectorOneTable(TABLE, SCHEMA, new Where(k));

		return t.select();
	}

}
