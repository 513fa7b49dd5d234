/*
 * Builds a temporary file with one row per privilege sales record whose salesID is found in the
 * current person file or, failing that, the old one. A row carries branch, person ID, deposit
 * number, full name, the sales flags and the parent's person ID. result returns the temp file's
 * name, and main runs it and then removes that file.
 */
package rte.bl.underwrite.privilege;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class RteSaleReport extends Mrte{
    public static void main(String[] a){
	try{
		Object o = (new RteSaleReport()).result(null); 
		Masic.remove((String)o);
	}catch(Exception ex){
	    System.out.println("Exception :" + ex.getMessage());
	}
    }

    public boolean paramOK(Object o){
	return true;
    }

    public Object result(Object param) throws Exception {
	Mrecord saleRep = createTemp();
	Mrecord sales = CFile.opens("cunderwrite", "privilege_sales");
	Mrecord person= CFile.opens("sales", "person");
	Mrecord name = CFile.opens("sales", "name");
	Mrecord operson= CFile.opens("sales", "oldperson");
	Mrecord oname = CFile.opens("sales", "oldname");
	int count = 100;
	for(boolean B = sales.first(); B; B = sales.next()){
		// Blanking each pass keeps the previous row's values out of fields this row leaves unset,
		// such as saleName when no name record matches.
		saleRep.set(' ');
		String personID = sales.get("salesID");
		System.out.print(personID + "\r");

		if(person.equal(personID)){
			saleRep.set("branch"	 ,person.get("branchCode"));
			saleRep.set("personID"  ,person.get("personID"));
			saleRep.set("depositNo" ,person.get("depositNo"));
			if(name.equal(person.get("nameID")))
				saleRep.set("saleName", UNW.getFullName(name));
		}else if(operson.equal(personID)){
			saleRep.set("branch"	 ,operson.get("branchCode"));
			saleRep.set("personID"  ,operson.get("personID"));
			saleRep.set("depositNo" ,operson.get("depositNo"));
			if(oname.equal(operson.get("nameID")))
				saleRep.set("saleName", UNW.getFullName(oname));
		}else continue;
		saleRep.set("underwriteBL" ,sales.get("underwriteBL"));
		saleRep.set("salesBL" ,sales.get("salesBL"));
		saleRep.set("claimBL" ,sales.get("claimBL"));
		saleRep.set("millionCase" ,sales.get("millionCase"));
		saleRep.set("position" ,sales.get("position"));
		// A parent ID that M.itis matches against '0' makes the sale its own parent. Otherwise the
		// parent's person ID is looked up in the current, then the old, person file, and stays
		// blank if neither holds it.
		if(M.itis(sales.get("parentSalesID"), '0')){
			saleRep.set("parentPersonID" ,saleRep.get("personID"));
		}else if(person.equal(sales.get("parentSalesID"))){
			saleRep.set("parentPersonID", person.get("personID"));
		}else if(operson.equal(sales.get("parentSalesID"))){
			saleRep.set("parentPersonID", operson.get("personID"));
		}
		count--;
		saleRep.insert();
	}
	return saleRep.name();
    }

    /**
     * Fixed-width text layout keyed on branch, then personID. parentPersonID has the same width as
     * personID, so one can be copied into the other.
     */
    private Mrecord createTemp(){
		Layout lo = new Layout();
		lo.field("branch",        'T',3);
		lo.field("personID",      'T',8);
		lo.field("saleName",      'T',60);
		lo.field("depositNo",     'T',5);
		lo.field("underwriteBL",  'T',1);
		lo.field("claimBL",       'T',1);
		lo.field("salesBL",       'T',1);
		lo.field("millionCase",   'T',1);
		lo.field("position",      'T',1);
		lo.field("parentPersonID",'T',8);
		lo.field("remark",        'T',40);

		MasicSpec spec	= new MasicSpec(lo);
		spec.addKey(false, false);
		spec.addSegment("branch");
		spec.addSegment("personID");

		return Masic.makeTemp("unwapp", spec);
    }
}
