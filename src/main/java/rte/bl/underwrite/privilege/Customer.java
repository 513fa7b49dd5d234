/*
 * Manages privilege customers through CunderwriteCenter. Each customer has a customer record keyed
 * by customer ID that holds birth date and status, an optional citizen record that links an ID
 * number, a name record, and transaction rows. The search methods build six-element String rows
 * {customerID, idNo or CitizenID.BLANK_ID, birthDate, status, firstName, lastName} and collect
 * them in a Vector. insertCustomer and importCustomer first reject duplicates through
 * checkDupCustomer, then write the customer, citizen (only for a defined idNo), name and type "01"
 * transaction rows in that order. Both fields are set once in a constructor and used by every
 * method.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import layout.bean.cunderwrite.Privilege_citizenBean;
import layout.bean.cunderwrite.Privilege_citizenRecord;
import layout.bean.cunderwrite.Privilege_customerBean;
import layout.bean.cunderwrite.Privilege_customerRecord;
import layout.bean.cunderwrite.Privilege_customertransBean;
import layout.bean.cunderwrite.Privilege_customertransRecord;
import layout.bean.cunderwrite.Privilege_nameBean;
import layout.bean.cunderwrite.Privilege_nameRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPrivilege_citizenCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrivilege_nameCunderwrite;

import utility.cfile.XTempList;
import utility.support.CitizenID;
import utility.support.DateInfo;

public class Customer {

	/**
	 * The user passed to every center call; the no-argument constructor takes it from
	 * UserInfo.getInstance().
	 */
	UserInfo user;
	CunderwriteCenter center;
	
	public Customer() throws Exception {
		user = UserInfo.getInstance();
		center = new CunderwriteCenter();
	}

	public Customer(UserInfo user) throws Exception {
		this.user = user;
		center = new CunderwriteCenter();
	}

	/**
	 * Only a customer whose status is "N" can be cancelled. A missing customer or any other status
	 * throws before anything is written.
	 */
	public void cancelRight(String customerID) throws Exception {

		Record customerRec = center.getPrivilege_customerRecordByCustomerID(user, customerID);

		if(customerRec==null) throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e23\u0e2b\u0e31\u0e2a\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32"));
		if(!customerRec.get("status").equals("N")) throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c"));

		// The old bean is built before status is set to "C" and the new bean after it, and both go
		// to updatePrivilege_customer.
		Privilege_customerBean oldBean = Privilege_customerRecord.getPrivilege_customerBean(customerRec);

		customerRec.set("status","C");
		Privilege_customerBean newBean = Privilege_customerRecord.getPrivilege_customerBean(customerRec);

		center.updatePrivilege_customer(user, oldBean, newBean);
	}

	/**
	 * Returns at most one row. The Vector is empty when either the customer record or its name
	 * record is missing, and only the first name row is used.
	 */
	public Vector searchByCustomerID(String customerID) throws Exception {

		Vector customerList = new Vector();
		Record customerRec = center.getPrivilege_customerRecordByCustomerID(user, customerID);

		if(customerRec!=null) {
		
			{
				SelectPrivilege_nameCunderwrite nameSelect = new SelectPrivilege_nameCunderwrite();
				XTempList nameList = nameSelect.selectByCustomerID(customerID);
				// An empty list and a failed first() both leave the result empty.
				if(nameList.recordSize()!=0 && nameList.first() ) {

					String[] custRow = {
						nameList.get("customerID")
						,CitizenID.BLANK_ID
						,customerRec.get("birthDate")
						,customerRec.get("status")
						,nameList.get("firstName")
						,nameList.get("lastName")
						
					};
					
					{
						SelectPrivilege_citizenCunderwrite citizenSelect = new SelectPrivilege_citizenCunderwrite();
						XTempList citizenList = citizenSelect.selectByCustomerID(nameList.get("customerID"));
						// The ID slot keeps CitizenID.BLANK_ID unless a citizen record exists for
						// the customer.
						if(citizenList.recordSize()!=0 && citizenList.first() ) {
							custRow[1] = citizenList.get("idNo");
						}

					}

					customerList.add(custRow);

				}

			}

		}

		return customerList;
	}

	/**
	 * Looks up the citizen record by ID number, then follows its customerID to the customer and
	 * name records. All three must exist, or the Vector comes back empty. Unlike the other
	 * searches, the ID slot is copied straight from the citizen record.
	 */
	public Vector searchByID(String idNo) throws Exception {

		Vector customerList = new Vector();
		Record citizenRec = center.getPrivilege_citizenRecordByIdNo(user, idNo);

		if(citizenRec!=null) {
			
			Record customerRec = center.getPrivilege_customerRecordByCustomerID(user, citizenRec.get("customerID"));
			if(customerRec!=null) {
				{
					SelectPrivilege_nameCunderwrite nameSelect = new SelectPrivilege_nameCunderwrite();
					XTempList nameList = nameSelect.selectByCustomerID(citizenRec.get("customerID"));
					if(nameList.recordSize()!=0 && nameList.first() ) {

						String[] custRow = {
							citizenRec.get("customerID")
							,citizenRec.get("idNo")
							,customerRec.get("birthDate")
							,customerRec.get("status")
							,nameList.get("firstName")
							,nameList.get("lastName")
						};
						customerList.add(custRow);

					}

				}

			}

		}

		return customerList;
	}

	/**
	 * Scans the list from selectStartWithFirstName(firstName, false) and keeps names whose trimmed
	 * last name starts with lastName. For example, "Jaidee " trims to "Jaidee", which starts with
	 * "Ja". An empty lastName keeps every row. Names without a customer record are dropped.
	 */
	public Vector searchByName(String firstName, String lastName) throws Exception {
		System.out.println("name 1");
		Vector customerList = new Vector();
		System.out.println("name 2");
		
		// Created once and reused for the citizen lookup of every matched name.
		SelectPrivilege_citizenCunderwrite citizenSelect = new SelectPrivilege_citizenCunderwrite();

		SelectPrivilege_nameCunderwrite nameSelect = new SelectPrivilege_nameCunderwrite();
		XTempList nameList = nameSelect.selectStartWithFirstName(firstName, false);
		for(boolean ok = nameList.first();ok;ok=nameList.next()) {

			System.out.println("name 3");
			if(nameList.get("lastName").trim().startsWith(lastName)) {

				System.out.println("name 4");

				Record customerRec = center.getPrivilege_customerRecordByCustomerID(user, nameList.get("customerID"));
				if(customerRec!=null) {

					System.out.println("name 5");

					String[] custRow = {
						nameList.get("customerID")
						,CitizenID.BLANK_ID
						,customerRec.get("birthDate")
						,customerRec.get("status")
						,nameList.get("firstName")
						,nameList.get("lastName")
					};
	
					{
				
						XTempList citizenList = citizenSelect.selectByCustomerID(nameList.get("customerID"));
						if(citizenList.recordSize()!=0 && citizenList.first() ) {
							custRow[1] = citizenList.get("idNo");
						}
			
					}

	
					customerList.add(custRow);

				}

			}
		}

		return customerList;
	}

	/**
	 * Returns the new customer ID. The duplicate check runs before any write, so a rejected
	 * customer leaves no rows behind.
	 */
	public String insertCustomer(
		String idNo
		,String birthDate
		,String firstName
		,String lastName
		,String empID 
		,String transDet 
	) throws Exception {


		if(checkDupCustomer(idNo,birthDate,new String[][]{{firstName,lastName}})) throw new Exception(M.stou("\u0e21\u0e35\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e04\u0e19\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27"));

		String customerID = 
			M.setlen(
				"1"
				,10
			);

		// the next customer ID follows the highest one below "9999999999"
		Record customerRec = center.lessPrivilege_customerRecordByCustomerID(user,"9999999999");

		// When a customer record below the limit exists, that same record object is overwritten
		// with the new ID, birth date and status "N" and inserted as a new row. Otherwise the
		// starting ID set above is kept and a fresh record is built.
		if(customerRec!=null) {
			customerID = M.inc(customerRec.get("customerID"));
		} else {
			customerRec = Privilege_customerRecord.getRecord(Privilege_customerBean.newInstance());
		}

		customerRec.set("customerID",customerID);
		customerRec.set("birthDate",birthDate);
		customerRec.set("status","N");
		
		center.insertPrivilege_customer(user, Privilege_customerRecord.getPrivilege_customerBean(customerRec));


		// Customers without a defined ID number get no citizen row, so searchByCustomerID reports
		// CitizenID.BLANK_ID for them.
		if(!CitizenID.isUndefined(idNo)) {

			Record citizenRec = Privilege_citizenRecord.getRecord(Privilege_citizenBean.newInstance());
			citizenRec.set("customerID",customerID);
			citizenRec.set("idNo",idNo);
			center.insertPrivilege_citizen(user, Privilege_citizenRecord.getPrivilege_citizenBean(citizenRec));

		}



		Record nameRec = Privilege_nameRecord.getRecord(Privilege_nameBean.newInstance());
		nameRec.set("customerID",customerID);
		nameRec.set("firstName",firstName);
		nameRec.set("lastName",lastName);
		center.insertPrivilege_name(user, Privilege_nameRecord.getPrivilege_nameBean(nameRec));


		// Every new customer gets a transaction of type "01" that carries the caller's transDet.
		insertTrans(
			customerID
			,empID
			,"01"
			,transDet
		);


		return customerID;

	}

	/**
	 * Follows the same write sequence as insertCustomer, except that the transaction detail is a
	 * fixed message rather than a caller value. Both methods allocate IDs the same way, so a
	 * change to allocation belongs in both.
	 */
	public String importCustomer(
		String idNo
		,String birthDate
		,String firstName
		,String lastName
		,String empID 
	) throws Exception {


		if(checkDupCustomer(idNo,birthDate,new String[][]{{firstName,lastName}})) throw new Exception(M.stou("\u0e21\u0e35\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32\u0e04\u0e19\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27"));

		String customerID = 
			M.setlen(
				"1"
				,10
			);

		// the next customer ID follows the highest one below "9999999999"
		Record customerRec = center.lessPrivilege_customerRecordByCustomerID(user,"9999999999");

		if(customerRec!=null) {
			customerID = M.inc(customerRec.get("customerID"));
		} else {
			customerRec = Privilege_customerRecord.getRecord(Privilege_customerBean.newInstance());
		}

		customerRec.set("customerID",customerID);
		customerRec.set("birthDate",birthDate);
		customerRec.set("status","N");
		
		center.insertPrivilege_customer(user, Privilege_customerRecord.getPrivilege_customerBean(customerRec));


		if(!CitizenID.isUndefined(idNo)) {

			Record citizenRec = Privilege_citizenRecord.getRecord(Privilege_citizenBean.newInstance());
			citizenRec.set("customerID",customerID);
			citizenRec.set("idNo",idNo);
			center.insertPrivilege_citizen(user, Privilege_citizenRecord.getPrivilege_citizenBean(citizenRec));

		}



		Record nameRec = Privilege_nameRecord.getRecord(Privilege_nameBean.newInstance());
		nameRec.set("customerID",customerID);
		nameRec.set("firstName",firstName);
		nameRec.set("lastName",lastName);
		center.insertPrivilege_name(user, Privilege_nameRecord.getPrivilege_nameBean(nameRec));


		insertTrans(
			customerID
			,empID
			,"01"
			,M.stou("\u0e08\u0e32\u0e01\u0e01\u0e32\u0e23\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25")
		);

		return customerID;

	}

	/**
	 * Returns true only when idNo is defined and a citizen record exists for it. The lookup runs
	 * even for an undefined idNo, but its result is then ignored.
	 */
	public boolean checkByID(String idNo) throws Exception {
		Record citizenRec = center.getPrivilege_citizenRecordByIdNo(user, idNo);

		if(!CitizenID.isUndefined(idNo) && citizenRec!=null) return true;
		else return false;
	}

	/**
	 * Needs an exact match: the trimmed last name must equal lastName and the customer's birthDate
	 * must equal birthDate. It returns at the first hit. Note that it passes true to
	 * selectStartWithFirstName, where searchByName passes false.
	 */
	public boolean checkByName(String firstName, String lastName, String birthDate) throws Exception {


		SelectPrivilege_nameCunderwrite nameSelect = new SelectPrivilege_nameCunderwrite();
		XTempList nameList = nameSelect.selectStartWithFirstName(firstName, true);
		boolean ok;

		for(ok = nameList.first();ok;ok=nameList.next()) {



			if(nameList.get("lastName").trim().compareTo(lastName) == 0) {
			
				Record customerRec = center.getPrivilege_customerRecordByCustomerID(user, nameList.get("customerID"));
				if(customerRec!=null && customerRec.get("birthDate").compareTo(birthDate) == 0) return true;

			}

		}

		return false;
	}

	/**
	 * Reports a duplicate when a defined ID number is already registered, or when any {firstName,
	 * lastName} pair in names matches with the same birth date. Each entry in names needs at least
	 * two elements. An empty names array checks the ID alone.
	 */
	public boolean checkDupCustomer(
		String idNo
		,String birthDate
		,String[][] names
	) throws Exception {
 		System.out.println("Check Dup : " + idNo);
		if(!CitizenID.isUndefined(idNo) && checkByID(idNo)) return true;

		for(int i = 0;i<names.length;i++) {
			if(checkByName(names[i][0], names[i][1],birthDate)) return true;
		}

		return false;
	}

	/**
	 * Writes one transaction row for the customer, stamped with the system date from date() and
	 * the time from time().
	 */
	private void insertTrans(
		String customerID
		,String empID 
		,String trans 
		,String details
	) throws Exception {

		Record transRec = Privilege_customertransRecord.getRecord(Privilege_customertransBean.newInstance());
		transRec.set(' ');
		transRec.set("customerID",customerID);
		transRec.set("transDate",date());
		transRec.set("transTime",time());
		transRec.set("employeeID",empID);
		transRec.set("transTypeID",trans);
		transRec.set("transDetail",details);

		center.insertPrivilege_customertrans(user, Privilege_customertransRecord.getPrivilege_customertransBean(transRec));

	}

	private String date() {
		return DateInfo.sysDate();
	}

	/**
	 * Passes DateInfo.sysTime(6) through unformatTime before it is stored as transTime.
	 */
	private String time( ) {
		return DateInfo.unformatTime(DateInfo.sysTime(6));
	}

}
