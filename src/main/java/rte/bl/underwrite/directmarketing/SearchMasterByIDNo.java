/*
 * Collects every policy master record belonging to the people linked to an ID number. It first
 * gathers person IDs, both those found directly from the ID and those reached through its
 * compensate IDs. For each person it then walks all name IDs and adds the matching records to five
 * vectors: ordinary, industrial, whole-life and universal-life masters, then mortgage
 * certificates. The records come from PolicyData and MortgageData, and the five vectors are
 * returned as an array.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;

/**
 * SearchMasterByIDNo search Master by ID No
 */
public class SearchMasterByIDNo extends MrteUsr {
	public boolean paramOK(Object obj) {
		// Accepts only a parameter that CheckParam judges to be a string array with one element,
		// the ID number.
		return CheckParam.checkStringArray(obj, 1);
	}

	public Object result(Object obj) throws Exception {
		String[] para = (String[]) obj;
		Vector[] result = searchMasterByIDNo(para[0]);
		return result;
	}

	/**
	 * The vectors are kept on the instance and replaced with fresh ones at the start of each
	 * search, so results from an earlier call are not carried over.
	 */
	Vector[] vResult = new Vector[5];

	private Vector[] searchMasterByIDNo(String idNo) throws Exception {
		for (int i = 0; i < vResult.length; i++) {
			vResult[i] = new Vector();
		}
		try {
			PolicyData polData = new PolicyData();
			MortgageData mortData = new MortgageData();
			Vector v1 = new Vector();
			XTempList xperson = polData.selectPersonByReferenceID(idNo);
			for (boolean ok = xperson.first(); ok; ok = xperson.next()) {
				v1.add(xperson.get("personID"));
					}
			System.out.println("v1 size  = "+v1.size());
			XTempList xcoms = polData.selectCompensateidByReferenceID(idNo);
			for (boolean ok = xcoms.first(); ok; ok = xcoms.next()) {
				// Only the first person found for each compensate ID is added.
				xperson = polData.selectPersonByReferenceID(xcoms.get("compensateID"));
				if (xperson.first())
					v1.add(xperson.get("personID"));
			}
			System.out.println("v2 size  = "+v1.size());
			// Person IDs are not de-duplicated. A person reached both directly and through a
			// compensate ID has its records added twice.
			for (int i = 0; i < v1.size(); i++) {
				String personid = (String) v1.elementAt(i);
				XTempList xname = polData.selectNameByPersonID(personid);
				for (boolean nok = xname.first(); nok; nok = xname.next()) {
					XTempList xord = polData.selectOrdmastByNameID(xname.get("nameID"));
					for (boolean ok = xord.first(); ok; ok = xord.next()) {
						System.out.println("policyStatus --> " + xord.get("policyStatus1")+" " +xord.get("policyNo"));
						// Each row is copied into a fresh record of the matching layout and stored
						// as raw bytes. Callers rebuild the records from those bytes by index.
						vResult[0].addElement(xord.getRecord(OrdmastRecord.getRecord(OrdmastBean.newInstance())).getBytes());
					}
					XTempList xind = polData.selectIndmastByNameID(xname.get("nameID"));
					for (boolean ok = xind.first(); ok; ok = xind.next())
						vResult[1].addElement(xind.getRecord(IndmastRecord.getRecord(IndmastBean.newInstance())).getBytes());
					XTempList xwhl = polData.selectWhlmastByNameID(xname.get("nameID"));
					for (boolean ok = xwhl.first(); ok; ok = xwhl.next()) {
						vResult[2].addElement(xwhl.getRecord(WhlmastRecord.getRecord(WhlmastBean.newInstance())).getBytes());
					}
					XTempList xulmst = polData.selectUniversallifeByNameID(xname.get("nameID"));
					for (boolean ok = xulmst.first(); ok; ok = xulmst.next()) {
						System.out.println("ul - " + xulmst.get("policyNo"));
						vResult[3].addElement(xulmst.getRecord(UniversallifeRecord.getRecord(UniversallifeBean.newInstance())).getBytes());
					}
					XTempList xmrta = mortData.selectCertByNameID(xname.get("nameID"));
					for (boolean ok = xmrta.first(); ok; ok = xmrta.next())
						vResult[4].addElement(xmrta.getRecord(CertRecord.getRecord(CertBean.newInstance())).getBytes());
				}
			}

		} catch (Exception e) {
			// The failure is rethrown with only its message, so the original exception type and
			// stack trace are lost.
			throw new Exception(e.getMessage());
		}
		return vResult;
	}
}
