/*
 * Keeps store records for the direct-marketing renewal scheme. result reads the first character of
 * arr[0] and picks an action: '0' lists every store as an {id, name} pair, '3' lists only stores
 * whose renewType starts with '1', '1' returns one store's detail row, and '2' inserts or updates
 * a store from arr[1..9]. Any other code returns an empty Vector. The single and save actions read
 * and write through the CunderwriteCenter that result creates on each call.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrenewstoreBean;
import layout.bean.cunderwrite.DmrenewstoreRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewstoreCunderwrite;

import utility.cfile.XTempList;

public class SearchDetailStore extends MrteUsr {

/**
 * Assigned only inside result, so searchProcess and saveProcess must run after result has set it;
 * calling them directly on a fresh instance leaves this null.
 */
CunderwriteCenter unw;

/**
 * Passes the request to CheckParam with an expected count of 10, which matches the arr[1]..arr[9]
 * fields that saveProcess reads.
 */
public boolean paramOK(Object obj) {
	return CheckParam.checkObjectArray(obj,10);
}

public Object result(Object obj) throws Exception {
	Vector vfile = new Vector();
	String []arr = (String[])obj;
	unw = new CunderwriteCenter();
	
	// Only the first character of arr[0] is tested, so "2x" still saves; an empty arr[0] makes
	// charAt(0) throw before any branch runs.
	if(arr[0].charAt(0) == '0') {
		return searchDetailCombo();
	}
	else if(arr[0].charAt(0) == '1') {
		return searchProcess(arr[1]);	
	}
	else if(arr[0].charAt(0) == '2') {
		return saveProcess(arr);
	}
	else if(arr[0].charAt(0) == '3') {
		return searchDetailComboGift();
	}
	return vfile;
}

public Vector searchDetailCombo() throws Exception {
	System.out.println("searchDetailCombo >>>>>>>>>>>>>>>>>>>>>>>>>> ");
	Vector vfile = new Vector();
	XTempList rns = new SelectDmrenewstoreCunderwrite().selectAllBykkey0();
	for(boolean st = rns.first() ; st ; st = rns.next()) {
		String []arr = {rns.get("storeID").trim(),rns.get("storeName").trim()};
		vfile.add(arr);	
	}
	return vfile;
}

public Vector searchDetailComboGift() throws Exception {
	System.out.println("searchDetailComboGift >>>>>>>>>>>>>>>>>>>>>>>>>> ");
	Vector vfile = new Vector();
	XTempList rns = new SelectDmrenewstoreCunderwrite().selectAllBykkey0();
	for(boolean st = rns.first() ; st ; st = rns.next()) {
		// A renewType whose first character is not '1' is left out of the gift list; an empty
		// renewType would throw here.
		if(rns.get("renewType").charAt(0) == '1') {
			String []arr = {rns.get("storeID").trim(),rns.get("storeName").trim()};
			vfile.add(arr);	
		}
	}
	return vfile;
}

public Vector searchProcess(String storeID) throws Exception {
	System.out.println("searchProcess >>>>>>>>>>>>>>>>>>>>>>>>>> "+storeID);
	Vector vfile = new Vector();
    // On a hit the single row has nine entries in this order: storeID, storeName, issueDate,
    // endDate, renewType, amount, balance, status, remark; only storeName and remark are trimmed.
    // A miss gives an empty Vector.
    Record rns = unw.getDmrenewstoreRecordByStoreID(user,storeID);
    if(rns != null) {
    	String []arr = {rns.get("storeID"),rns.get("storeName").trim(),rns.get("issueDate"),rns.get("endDate"),
    	rns.get("renewType"),rns.get("amount"),rns.get("balance"),rns.get("status"),rns.get("remark").trim()};
    	
    	vfile.add(arr);	
    }
    
	return vfile;
}

public Vector saveProcess(String []arr) throws Exception {
	Vector vfile = new Vector();
    Record rns = unw.getDmrenewstoreRecordByStoreID(user,arr[1]);
    System.out.println("saveProcess  >>>>>>>>>>>>>>>>>>>>>>>>>> rns != null "+(rns != null));
    //rns is load record	
    if(rns != null) {
    	// The bean is taken before any set call so that updateDmrenewstore gets both the stored
    	// values and the edited ones.
    	DmrenewstoreBean oldBean = DmrenewstoreRecord.getDmrenewstoreBean(rns);
    	
    	rns.set("storeName",arr[2].trim());
    	rns.set("issueDate",arr[3].trim());
    	rns.set("endDate",arr[4].trim());
    	rns.set("renewType",arr[5].trim());
    	rns.set("amount",arr[6].trim());
    	rns.set("balance",arr[7].trim());
    	
    	// The caller's status code is not stored as given: changeModeStore turns a leading '0'
    	// into "U" and anything else into "N".
    	rns.set("status",changeModeStore(arr[8].trim()));
    	rns.set("remark",arr[9].trim());
    	
    	unw.updateDmrenewstore(user,oldBean,DmrenewstoreRecord.getDmrenewstoreBean(rns));
    }
    else {
    	//rns is New record	
    	rns = DmrenewstoreRecord.getRecord(DmrenewstoreBean.newInstance());
    	
    	// A new instance has no key, so storeID comes from arr[1]; on the update path the key is
    	// left as it was loaded.
    	rns.set("storeID",arr[1].trim());
    	rns.set("storeName",arr[2].trim());
    	rns.set("issueDate",arr[3].trim());
    	rns.set("endDate",arr[4].trim());
    	rns.set("renewType",arr[5].trim());
    	rns.set("amount",arr[6].trim());
    	rns.set("balance",arr[7].trim());
    	
    	rns.set("status",changeModeStore(arr[8].trim()));
    	rns.set("remark",arr[9].trim());
    	
    	unw.insertDmrenewstore(user,DmrenewstoreRecord.getDmrenewstoreBean(rns));
    }

    
	// The Vector is returned empty on both paths, so the caller gets no sign of whether an insert
	// or an update happened.
	return vfile;
}

public String changeModeStore(String mode) throws Exception {
	// For example, "0" and "01" give "U", and "1" or "9" give "N"; an empty mode throws
	// StringIndexOutOfBoundsException.
	if(mode.charAt(0) == '0') return "U";
	else return "N";
	
}

}
