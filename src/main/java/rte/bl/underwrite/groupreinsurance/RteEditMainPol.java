/*
 * Lists, adds, changes or deletes rows of the groupreinsmainpol file, keyed by cpolno plus polyear
 * and holding mpolno. result opens that file into the shared mp field and dispatches on the status
 * character, so the helper methods rely on result having opened mp first. Any character other than
 * F, N, U or D returns a bare Object.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class RteEditMainPol extends Mrte{

	Mrecord mp;

public RteEditMainPol(){

}

public boolean paramOK(Object param) {

	return CheckParam.checkObjectArray(param, 2);

}

public Object result(Object param) throws Exception {
 	System.out.println("========================= class RteEditMainPol =========================");
 	
	Object objs[] = (Object[])param;
 	
 	char status = ((Character)objs[0]).charValue();

	Object rtn= new Object();
	
	System.out.println("------RTE STEP 1");
	mp = (Mrecord)CFile.opens("groupreinsmainpol@groupreinsurance");
	
    switch (status) {
	    case 'F': rtn = searchData();
	        		  break;
	    // For N, U and D, objs[1] must be a String[] of at least three items, since each helper
	    // prints objs[2].
	    case 'N': rtn = insertData((String[])objs[1]);
                		break;
	    case 'U': rtn = updateData((String[])objs[1]);
                		break;
	    case 'D': rtn = deleteData((String[])objs[1]);
							break;
	  }

	System.out.println("------RTE STEP 2");
    return rtn;
    
}

public Object searchData() throws Exception{

	System.out.println("--------- searchData ALL");
	
	String[] fName = {"cpolno", "polyear", "mpolno"};
	int[] size = {5, 2, 5};
	
	// Copies every mp row into a temp file keyed on cpolno and polyear. The returned name, field
	// names and widths (5, 2, 5) let the caller read it.
	TempMasicFile tempFile = new TempMasicFile("rptcunw", fName, size);
	tempFile.keyField( false, false, new String[] { "cpolno","polyear"});
	tempFile.buildTemp();

	for(boolean flag = mp.first(); flag;flag = mp.next()){
		tempFile.set("cpolno", mp.get("cpolno"));
		tempFile.set("polyear", mp.get("polyear"));
		tempFile.set("mpolno", mp.get("mpolno"));
		tempFile.insert();
	}
	
	return new Object[]{tempFile.name(), fName, size};
	
}

public String insertData(String objs[]) throws Exception{

	System.out.println("--------- insertData : "+objs[0] + " " + objs[1] + " " + objs[2]);
	
	// An existing key skips the insert but still reports completion.
	if(!mp.equal(objs[0] + objs[1])){
	  mp.set("cpolno", objs[0]);
	  mp.set("polyear", objs[1]);
	  mp.set("mpolno", objs[2]);	   
	  if (!mp.insert()){
		return M.stou("Insert data error!!");
	  }
	}
	
	return M.stou("Insert data complete.");
}

public String updateData(String objs[]) throws Exception{

	System.out.println("--------- updateData : "+objs[0] + " " + objs[1] + " " + objs[2]);
	
    // A missing key likewise reports completion without updating, whereas deleteData reports an
    // error for it.
    if(mp.equal(objs[0] + objs[1])){
	  mp.set("mpolno", objs[2]);	   
	  if (!mp.update()){
		return M.stou("Update data error!!");
	  }
	}

	return M.stou("Update data complete.");
}

public String deleteData(String objs[]) throws Exception{

	System.out.println("--------- deleteData : "+objs[0] + " " + objs[1] + " " + objs[2]);
	boolean del = false;
	
	if(mp.equal(objs[0] + objs[1])){
	  del = mp.delete();
	}
	
	System.out.println("----------------------->> del = "+del);
	if (!del){
	  return M.stou("Delete data error!!");
	}
	
	return M.stou("Delete data complete.");
}
}
