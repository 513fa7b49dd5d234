/*
 * Replaces one application and its child rows in a month's CSC files, or only deletes them. The
 * caller sends a Vector in which slots 0 and 3 hold the application and payer bytes, and slots 1,
 * 2 and 4 to 9 hold Vectors of byte arrays for occupation, rider, address, beneficiary,
 * beneficiary address, medical, phone and email. Slot 10 is the type and slot 11 is yymm. Old rows
 * with the application's referenceNo are removed first, then new ones are inserted unless the type
 * is "D".
 */
package rte.bl.underwrite.csc;

import java.util.Vector;

import layout.underwrite.Rcscaddressyymm;
import layout.underwrite.Rcscapplicationyymm;
import layout.underwrite.Rcscbeneficiaryaddressyymm;
import layout.underwrite.Rcscbeneficiaryyymm;
import layout.underwrite.Rcscemailyymm;
import layout.underwrite.Rcscmedicalyymm;
import layout.underwrite.Rcscoccupationyymm;
import layout.underwrite.Rcscpayeryymm;
import layout.underwrite.Rcscphoneyymm;
import layout.underwrite.Rcscrideryymm;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSaveCSCApplication extends Mrte {

	public boolean paramOK(Object o) {
		return (o instanceof Vector);
	}

	public Object result(Object param) throws Exception {
		Vector vs = (Vector)param;
		System.out.println("----- RteSaveCSCApplication -----");
		// Each byte array must match the layout of the record it is put into, and each is loaded
		// into a fresh copy from its layout class.
		Record app = new Rcscapplicationyymm().copy();
		System.out.println("Rcscapplicationyymm OK ");
		app.putBytes((byte[])vs.elementAt(0));
		Vector vocc = (Vector)vs.elementAt(1);
		Vector vrid = (Vector)vs.elementAt(2);
		Record pay = new Rcscpayeryymm().copy();
		pay.putBytes((byte[])vs.elementAt(3));
		Vector vadd = (Vector)vs.elementAt(4);
		Vector vbene = (Vector)vs.elementAt(5);
		Vector vbeneAdd = (Vector)vs.elementAt(6);
		Vector vmed = (Vector)vs.elementAt(7);
		Vector vphone = (Vector)vs.get(8);
		Vector vemail = (Vector)vs.get(9);
		// Only the value "D" is checked below, and yymm selects which month's files are opened.
		String type = (String)vs.elementAt(10);
		String yymm = (String)vs.elementAt(11);
		System.out.println("type : "+type+" "+yymm);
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
		CFile.opens(("referenceno"+"@csc"));

		// The old application row is found by the incoming referenceNo. When it is absent, nothing
		// is deleted and the insert still runs, so a new reference is simply added.
		if(Vapp.equal(app.get("referenceNo"))){
			if(!Vapp.delete()){
				throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+"application"+yymm+"@csc");
			}
			// Payer rows are cleared here by the same range scan as the other children, not by a
			// single exact match.
			Mrecord [] record = {Vadd,Vocc,Vrid,Vpay,Vbene,VbeneAdd,Vmed,Vphone,Vemail};
			for(int i=0;i<record.length;i++){
				Mrecord vFile = record[i];
				// The cursor starts on the first row at or after the key, and the loop ends at the
				// first row with another referenceNo or at the end of the file, so rows of
				// neighbouring references are kept.
				boolean isNext = vFile.equalGreat(app.get("referenceNo"));
				while(isNext
					 && vFile.get("referenceNo").equals(app.get("referenceNo"))){
					if(!vFile.delete()){
						throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+vFile.name());
					}
					isNext = vFile.next();
				}
			}
		}else{
			System.out.println("NOT EQ "+app.get("referenceNo"));	
		}
			
		// Any type other than "D" goes on to insert, so together with the deletion above a save
		// fully replaces the reference's rows.
		if(type.compareTo("D")==0){
			return new Boolean(true);	
		}
	
		System.out.println("insert data");
		System.out.println("bf insert app "+app.get("referenceNo"));
		String referenceNo = app.get("referenceNo");
		CFile.insert(Vapp,app);
		System.out.println("insert App");
		System.out.println("insert Occ "+vocc.size());
		// Child rows are inserted in the order of their Vector, one record per element; an empty
		// Vector inserts nothing for that file.
		for(int i=0;i<vocc.size();i++){
			Record occ = new Rcscoccupationyymm().copy();
			occ.putBytes((byte[])vocc.elementAt(i));
			System.out.println("occ "+occ.get("sequence"));
			CFile.insert(Vocc,occ.copy());
		}
		System.out.println("insertRider : "+vrid.size());
		for(int i=0;i<vrid.size();i++){
			Record rid = new Rcscrideryymm().copy();
			rid.putBytes((byte[])vrid.elementAt(i));
			System.out.println("insert rider "+rid.get("riderType"));
			CFile.insert(Vrid,rid.copy());
		}
		Vpay.set("referenceNo", referenceNo);
		CFile.insert(Vpay,pay.copy());
		System.out.println("insertPayer");
		System.out.println("insertAddress "+vadd.size());
		for(int i=0;i<vadd.size();i++){
			Record add = new Rcscaddressyymm().copy();
			add.putBytes((byte[])vadd.elementAt(i));
			System.out.println("addType : "+add.get("addressType"));
			CFile.insert(Vadd,add.copy());
		}
		System.out.println("insert vbene "+vbene.size());
		for(int i=0;i<vbene.size();i++){
			Record bene = new Rcscbeneficiaryyymm().copy();
			bene.putBytes((byte[])vbene.elementAt(i));
			CFile.insert(Vbene,bene.copy());
		}
		System.out.println("insert vbeneAdd "+vbeneAdd.size());
		for(int i=0;i<vbeneAdd.size();i++){
			Record beneAdd = new Rcscbeneficiaryaddressyymm().copy();
			beneAdd.putBytes((byte[])vbeneAdd.elementAt(i));
			CFile.insert(VbeneAdd,beneAdd.copy());
		}
		System.out.println("insertMed : "+vmed.size());
		for(int i=0;i<vmed.size();i++){
			Record md = new Rcscmedicalyymm().copy();
			md.putBytes((byte[])vmed.elementAt(i));
			System.out.println(md.get("referenceNo")+"   "+
							   md.get("choice")+"   "+
							   md.get("seqNo")+"   "+
							   md.get("medOk"));
			CFile.insert(Vmed,md.copy());
		}
		System.out.println("insertPhone "+vphone.size());
		for(int i=0;i<vphone.size();i++){
			Record ph = new Rcscphoneyymm().copy();
			ph.putBytes((byte[])vphone.elementAt(i));
			System.out.println(ph.get("type")+" : "+ph.get("sequence"));
			CFile.insert(Vphone,ph.copy());
		}
		System.out.println("insertEmail "+vemail.size());
		for(int i=0;i<vemail.size();i++){
			Record em = new Rcscemailyymm().copy();
			em.putBytes((byte[])vemail.elementAt(i));
			System.out.println("seq "+em.get("sequence"));
			CFile.insert(Vemail,em.copy());
		}


		return new Boolean(true);
	}
}
