/*
 * Reads sales staff records from the sales schema through the selector layer and returns them as
 * temp lists or as an Nsale record. The two selectByKey overloads build DTable lists, Where keys
 * and Joint lists, hand them to SelectorSalesStruct, and print each returned row to standard
 * output. getSalesStruct looks a sales ID up in person and name, falls back to oldperson and
 * oldname when no person row exists, and sets the Nsale status to N or R to match. main runs the
 * name search with fixed test values.
 */
package rte.bl.underwrite.datarequest.external;

import java.util.ArrayList;

import layout.bean.sales.NameBean;
import layout.bean.sales.OldnameBean;
import layout.bean.sales.OldpersonBean;
import layout.bean.sales.PersonBean;
import layout.branch.Nsale;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.sales.NameDAO;
import rte.bl.dataaccess.sales.OldnameDAO;
import rte.bl.dataaccess.sales.OldpersonDAO;
import rte.bl.dataaccess.sales.PersonDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Joint;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorSalesStruct;

import utility.cfile.XTempList;
import utility.underwrite.UNW;

public class SelectSales {

	/**
	 * Keys 0 and 2 search on salesID, key 1 on personID and key 3 on citizenID; for example key 3
	 * with "X" keeps person rows whose citizenID equals "X". Each person row's depositNo,
	 * branchCode and nameID is paired with the firstName and lastName of the name row that shares
	 * its nameID.
	 */
	public static XTempList selectByKey(String keyValue,int key)
		throws Exception{
		String fieldName="salesID";
		if(key==	1){// by personid
			fieldName ="personID";
		}
		if(key==	3){// by citizenid
			fieldName ="citizenID";
		}
		Condition[] con = {new ConditionEqual(new ByKey(fieldName,keyValue))};
		DTable t1 = new DTable("person","sales",new String[]{"depositNo","branchCode","nameID"},con);
		DTable t2 = new DTable("name","sales",new String[]{"firstName","lastName"});
		ArrayList<DTable> fromTable = new ArrayList<DTable>();
		fromTable.add(t1);
		fromTable.add(t2);
		ArrayList<Joint> join = new ArrayList<Joint>();
			ByKey jk = new ByKey();
			jk.addKey("nameID","");
		// The same empty-valued nameID key is used on both sides, so person and name rows are
		// matched on equal nameID.
		join.add(new Joint(jk,jk));		
			ByKey wk = new ByKey();
			wk.addKey(fieldName,keyValue);
			// Key 0 leaves the ByKey with its default key number, so only a nonzero key picks a
			// numbered key.
			if(key!=0){
				wk.setKeyNumber(key);
			}
		Where wh = new Where(wk);
		XTempList tmp = SelectorSalesStruct.oneToOneJoint(fromTable,wh,join);
		System.out.println("XTempList size : "+tmp.recordSize());
		// Walks the list from first() while next() returns true; the loop only logs rows, and the
		// same list is returned afterwards.
		for(boolean ok=tmp.first();ok;ok=tmp.next()){
			System.out.println("depositNo : "+tmp.get("depositNo")+"  "
								+tmp.get("firstName")+" "
								+tmp.get("lastName"));
		}
		return tmp;
	}

	/**
	 * Searches names within a branch: key 2 ranges over first names and filters on last names, and
	 * any other key does the reverse. With key 2, value1 "AB" and value2 "CD", name rows are read
	 * from firstName "AB" up to "AB" plus the suffix, and lastName is filtered by a ConditionEqual
	 * built from "CD" plus that suffix.
	 */
	public static XTempList selectByKey(String branch,int key,String value1,String value2)
		throws Exception{
		//key:value1:value2
		String field1 = key==2?"firstName":"lastName";
		String field2 = key==2?"lastName":"firstName";
		System.out.println("BRanch : "+branch);

		Condition[] con1 = {new ConditionEqual(new ByKey(field2,value2+"ฮฮฮ"))};
		// Only person rows whose branchCode equals branch take part in the join.
		Condition[] con2 = {new ConditionEqual(new ByKey("branchCode",branch))};

		DTable t1 = new DTable("name","sales",new String[]{"firstName","lastName"});
		DTable t2 = new DTable("person","sales",new String[]{"salesID","depositNo","branchCode","nameID"},con2);
		DTable t3 = new DTable("license","license",new String[]{"citizenID"});

		ArrayList<DTable> fromTable = new ArrayList<DTable>();
		fromTable.add(t1);
		fromTable.add(t2);
		fromTable.add(t3);

		ByKey k1 = new ByKey(field1,value1);
		k1.setKeyNumber(key);
		ByKey k2 = new ByKey(field1,value1+"ฮฮฮ");
		k2.setKeyNumber(key);

		// k1 is the lower key and k2 the upper key of the Where, and both carry the same key
		// number, so both bounds use the same key.
		Where wh = new Where(k1,k2);

		ArrayList<Joint> join = new ArrayList<Joint>();
		ByKey jk1 = new ByKey();
		jk1.addKey("salesID","");
		ByKey jk2 = new ByKey();
		jk2.addKey("citizenID","");
		// Name rows link to person on salesID, and the result links to license on citizenID, with
		// each join using one key on both sides.
		join.add(new Joint(jk1,jk1));
		join.add(new Joint(jk2,jk2));
		XTempList tmp = SelectorSalesStruct.leftJoint(fromTable,wh,join);
		System.out.println("tmp.size() : "+tmp.recordSize());
		XTempList returnTmp=null;
		for(boolean ok=tmp.first();ok;ok=tmp.next()){
			System.out.println(tmp.get("salesID")+"|"+
				tmp.get("firstName")+"|"+tmp.get("lastName")+"|"+
				tmp.get("citizenID")+"|"+tmp.get("branchCode"));
		}
		return tmp;
	}

	/**
	 * Values of at most two characters must equal inFile exactly, and longer ones only need to be
	 * a prefix: "AB" matches "AB" but not "ABC", while "ABC" matches "ABCD". A null value throws
	 * NullPointerException at length().
	 */
	private static boolean nameOK(String inFile,String value){
		if(value.length()<=2){
		if(inFile.compareTo(value)==0)
			return true;
		return false;
		}
		return inFile.startsWith(value);
	}

	//----------------------------------------------------------------
	//	getSalesStruct
	//	param
	//	keyValue	=	salesID used in the person condition
	//	key			=	type of key
	//	ckDate		=	check date
	//	cSubmit	=	check submit
	// 	salesID		=	salesID
	// return 
	// 	bytes of the Nsale record
	//----------------------------------------------------------------
	public static Object getSalesStruct(UserInfo user,String keyValue,int key,
		String ckDate,String cSubmit,String salesID)
		throws Exception{
		// withPrename is fixed to true here, so saleName is always built by UNW.getFullName,
		// prefix name included.
		boolean	withPrename = true;
		System.out.println("CH date = "+ckDate+" "+cSubmit);
		// read from table person and check is can read or no
		PersonDAO fpsd = new PersonDAO(user);
		PrimaryKey 	pk1  = new PrimaryKey();
		pk1.addKey("salesID",salesID);		
		// A null bean means there is no current person row for salesID, which sends the lookup to
		// the old tables below.
		PersonBean psBean = (PersonBean)fpsd.equal(pk1);
		String	highStrid = "",saleName="";
		Record ps = null;
		Nsale ns = new Nsale();
		if(psBean!=null){
			System.out.println("psBean.getNameID() : "+psBean.getNameID());
			// read from table name	
			NameDAO fnm = new NameDAO(user);
			PrimaryKey 	pk2  = new PrimaryKey();
			System.out.println("---------- 1");
			pk2.addKey("nameID",psBean.getNameID());
			System.out.println("---------- 2");
			NameBean nmBean = (NameBean)fnm.equal(pk2);
			System.out.println("---------- 3");
			// A person row that has no matching name row ends the call with an exception rather
			// than falling back to the old tables.
			if(nmBean==null){
 				throw new Exception(M.stou("ไม่พบข้อมูลฝ่ายขาย (nmBean=null)"));
			}
			System.out.println("Nameid= " + psBean.getNameID());
			System.out.println("OK");
			saleName = withPrename?
						UNW.getFullName(nmBean.getPreName(),nmBean.getFirstName(),nmBean.getLastName()):
						nmBean.getFirstName()+" "+nmBean.getLastName();
			// Status N marks a sales ID found in the current person table; R below marks one found
			// only in oldperson.
			ns.set("status","N");
		}else{	// check from oldperson and oldname
			// read from table oldperson and check is can read or no
			OldpersonDAO ops = new OldpersonDAO(user);
			PrimaryKey 	pk3  = new PrimaryKey();
			pk3.addKey("salesID",salesID);		
			OldpersonBean opsBean = (OldpersonBean)ops.equal(pk3);
			// A sales ID missing from both person and oldperson ends the call with an exception.
			if(opsBean==null)
 				throw new Exception(M.stou("ไม่พบข้อมูลฝ่ายขาย (psBean=null)"));
			// read from table oldname	
			OldnameDAO onm = new OldnameDAO(user);
			PrimaryKey 	pk4  = new PrimaryKey();
			pk4.addKey("nameID",opsBean.getNameID());
			OldnameBean onmBean = (OldnameBean)onm.equal(pk4);
			if(onmBean==null)
 				throw new Exception(M.stou("ไม่พบข้อมูลฝ่ายขาย (onmBean=null)"));
			System.out.println("OK2");
			saleName = withPrename?
						UNW.getFullName(onmBean.getPreName(),onmBean.getFirstName(),onmBean.getLastName()):
						onmBean.getFirstName()+" "+onmBean.getLastName();
			ns.set("status","R");
		}
		
		// The condition filters on keyValue while the Where key uses salesID with key number 1;
		// the strid and parentStrid rows read here are only printed and do not change ns.
		Condition[] con = {new ConditionEqual(new ByKey("salesID",keyValue))};
		DTable table = new DTable("person","sales",new String[]{"strid","parentStrid"},con);
		ArrayList<DTable> fromTable = new ArrayList<DTable>();
		fromTable.add(table);
		ByKey wk = new ByKey();
		wk.addKey("salesID",salesID);
		wk.setKeyNumber(1);
		Where wh = new Where(wk);
		
		XTempList tmp = SelectorSalesStruct.leftJoint(fromTable,wh,null);
		System.out.println("XTempList size : "+tmp.recordSize());
		for(boolean ok=tmp.first();ok;ok=tmp.next()){
			System.out.println("strid : "+tmp.get("strid")+"  "+tmp.get("parentStrid"));
		}
		
		// When its bytes are returned, ns holds the status set above.
		return ns.getBytes();
	}

	public static void main(String arg[]){
		try{
		String branch = "471";
		String fname = "ทดสอบชื่อ";
		String lname = "สกุล";
		// The longer of the two names becomes value1 and drives the range search; with these test
		// values the first name is the longer one, so key is 2.
		int key = fname.length()>=lname.length()?2:3;
		String value1 = key==2?fname:lname;
		String value2 = key==2?lname:fname;
		SelectSales.selectByKey(branch,key,value1,value2);
		}catch(Exception ex){System.out.println("Error : "+ex);}
	}
}
