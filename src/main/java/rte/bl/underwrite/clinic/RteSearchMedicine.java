/*
 * Finds clinic medicine records matching a search name, reading forward from the name's position
 * and collecting each record's stock fields. The result is a Vector of two Vectors: index 0 holds
 * the distinct medicine names seen, and index 1 holds one 18-element String array per matching
 * record.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMedicine extends Mrte {

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		String medicineName = (String) param;
		Mrecord medicine = CFile.opens("clinic_medicine@cunderwrite");
		Vector rows = new Vector();
		Vector medicines = new Vector();
		System.out.println("Get All");
		// The scan starts where equalGreat places the cursor for the name. The loop ends at the
		// first record for which M.match fails, or when next() returns false.
		boolean found = medicine.equalGreat(medicineName); 
		while (found && M.match(medicineName.trim().length(),medicineName.trim(),0,medicine.get("medicine"),0)) {
			// Vector.contains uses equals, so a name shared by several records is listed once in
			// medicines while each record still adds its own row.
			if (!medicines.contains(medicine.get("medicine")))
				medicines.addElement(new String(medicine.get("medicine")));
			String[] fields = new String[18];
			fields[0] = medicine.get("medicine");
			fields[1] = medicine.get("priceOrder");
			fields[2] = medicine.get("inDate");
			fields[3] = medicine.get("expDate");
			fields[4] = medicine.get("amount");
			fields[5] = medicine.get("remainder");
			fields[6] = medicine.get("orderDate");
			fields[7] = medicine.get("inDate");
			fields[8] = medicine.get("surplus");
			fields[9] = medicine.get("approve");
			fields[10] = medicine.get("company");
			fields[11] = medicine.get("reserve");
			fields[12] = medicine.get("orderNum");
			fields[13] = medicine.get("quantity");
			fields[14] = medicine.get("unit1");
			fields[15] = medicine.get("unit2");
			fields[16] = medicine.get("quantityPay");
			fields[17] = medicine.get("price");
			rows.addElement(fields);
			found = medicine.next();
		}
		Vector all = new Vector();
		all.addElement(medicines);
		all.addElement(rows);
		return all;
	}

}
