/*
 * Reads back one application from a month's CSC files as raw bytes. The output is a Vector of ten
 * Vectors in a fixed order: application, occupation, rider, payer, address, beneficiary,
 * beneficiary address, medical, phone and email, each holding byte arrays. A reference that is not
 * found yields ten empty Vectors. Apart from the wrapping of the application and payer, this order
 * matches slots 0 to 9 of the save path's input.
 */
package rte.bl.underwrite.csc;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchCSCApplication extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o,2);
	}

	public Object result(Object param) throws Exception {
		String[] inputs = (String[])param;
		// inputs[0] is yymm and selects the month's files; inputs[1] is the reference number
		// looked up in the application file.
		String yymm = inputs[0];
		String referenceNo = inputs[1];
		Vector output = new Vector();
		Vector vapp = new Vector();
		Vector vocc = new Vector();
		Vector vrid = new Vector();
		Vector vpay = new Vector();
		Vector vadd = new Vector();
		Vector vbene = new Vector();
		Vector vbeneAdd = new Vector();
		Vector vmed = new Vector();
		Vector vphone = new Vector();
		Vector vemail = new Vector();
		Mrecord Vapp = CFile.opens("application"+yymm+"@csc");
		Mrecord Vocc = CFile.opens("occupation"+yymm+"@csc");
		Mrecord Vrid = CFile.opens("rider"+yymm+"@csc");
		Mrecord Vpay = CFile.opens("payer"+yymm+"@csc");
		Mrecord Vadd = CFile.opens("address"+yymm+"@csc");
		Mrecord Vbene = CFile.opens("beneficiary"+yymm+"@csc");
		Mrecord VbeneAdd = CFile.opens("beneficiaryaddress"+yymm+"@csc");
		Mrecord Vmed = CFile.opens("medical"+yymm+"@csc");
		Mrecord Vphone = CFile.opens("phone"+yymm+"@csc");
		Mrecord Vemail = CFile.opens("email"+yymm+"@csc");
		System.out.println("referenceNo : "+referenceNo);
		if(Vapp.equal(referenceNo)){
			vapp.add(Vapp.copy().getBytes());
			System.out.println("add vapp OK");
			// Each child scan starts at the first row at or after the application's referenceNo
			// and collects rows until referenceNo changes or the file ends, giving zero to many
			// rows per file.
			boolean isNext = Vocc.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vocc.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vocc.add(Vocc.copy().getBytes());
				isNext = Vocc.next();
			}
			isNext = Vrid.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vrid.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vrid.add(Vrid.copy().getBytes());
				isNext = Vrid.next();
			}
			// The payer is read by exact key, so at most one payer row is returned.
			if(Vpay.equal(Vapp.get("referenceNo"))){
				vpay.add(Vpay.copy().getBytes());
			}
			isNext = Vadd.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vadd.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vadd.add(Vadd.copy().getBytes());
				isNext = Vadd.next();
			}
			isNext = Vbene.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vbene.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vbene.add(Vbene.copy().getBytes());
				isNext = Vbene.next();
			}
			isNext = VbeneAdd.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && VbeneAdd.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vbeneAdd.add(VbeneAdd.copy().getBytes());
				isNext = VbeneAdd.next();
			}
			isNext = Vmed.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vmed.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vmed.add(Vmed.copy().getBytes());
				isNext = Vmed.next();
			}
			isNext = Vphone.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vphone.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vphone.add(Vphone.copy().getBytes());
				isNext = Vphone.next();
			}
			isNext = Vemail.equalGreat(Vapp.get("referenceNo"));
			while(isNext
				 && Vemail.get("referenceNo").equals(Vapp.get("referenceNo"))){
				vemail.add(Vemail.copy().getBytes());
				isNext = Vemail.next();
			}
		}
		// The ten Vectors are added even when empty, so callers can index them by position without
		// checking their size.
		output.add(vapp);
		output.add(vocc);
		output.add(vrid);
		output.add(vpay);
		output.add(vadd);
		output.add(vbene);
		output.add(vbeneAdd);
		output.add(vmed);
		output.add(vphone);
		output.add(vemail);
		return output;
	}
}
