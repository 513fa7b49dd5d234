/*
 * Returns two vectors, both in file order. The first holds group headings, taken from records
 * whose group equals diseaseEng and formatted as "group : diseaseName". The second holds every
 * disease record as a triple of group, English name and name.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDisease extends Mrte {
	public RteSearchDisease() {
		super();
	}

	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {

		Mrecord disease = CFile.opens("clinic_disease@cunderwrite");

		Vector res = new Vector();
		Vector group = new Vector();
		boolean found = disease.first();
		while (found) {
			if (disease.get("group").equals(disease.get("diseaseEng")))
				group.addElement(
					new String(
						disease.get("group")
							+ " : "
							+ disease.get("diseaseName")));

			String[] str = { disease.get("group"),
				disease.get("diseaseEng"),
				disease.get("diseaseName")};
			res.addElement(str);

			found = disease.next();
		}
		Vector par = new Vector();
		par.addElement(group);
		par.addElement(res);
		return par;
	}
}
