/*
 * Finds the insured person behind one policy number and returns at most one row. The policy type
 * from getType picks which of the three master files is read by key 0 on policyNo. The master
 * record's nameID leads to a name record, and that record's personID leads to a person record.
 * Only when the master, name and person records are all found does the row get built, adding the
 * plan code and the beneficiary text from getBenefit. The DAO and key fields are replaced on every
 * call to result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.mstperson.NameDAO;
import rte.bl.dataaccess.mstperson.PersonDAO;
import rte.bl.dataaccess.mstpolicy.IndmastDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.mstpolicy.WhlmastDAO;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.cfile.XTempList;
import utility.prename.Prename;

public class RteSearchInsured extends MrteUsr {
	
	private WhlmastDAO whlmastDAO;
	
	private IndmastDAO indmastDAO ;
	
	private OrdmastDAO ordmastDAO ;
	
	private PrimaryKey key ;

	/**
	 * Only a single String, the policy number, is accepted.
	 */
	public boolean paramOK(java.lang.Object param) {
		return param instanceof String;
	}

	/**
	 * Returns a Vector of String rows that is empty unless all three lookups succeed.
	 */
	@Override
	public Object result(java.lang.Object o) throws Exception {
		Vector<String[]> vReturn = new Vector<String[]>();
		String policyNo = (String)o;

		// getType only ever returns "I", "W" or "O", so "O" and any other master type fall through
		// to the ordmast branch below.
		String type = getType(policyNo) ;
		Record mst ;

		key = getPrimaryKey0(policyNo);
		
		if(type.charAt(0) =='W'){
			whlmastDAO = new WhlmastDAO(user);
			WhlmastBean whlmastBean = (WhlmastBean)whlmastDAO.equal(key);
			mst = WhlmastRecord.getRecord(whlmastBean);
		}else if (type.charAt(0) =='I'){
			indmastDAO = new IndmastDAO(user);
			IndmastBean indmastBean = (IndmastBean)indmastDAO.equal(key);
			mst = IndmastRecord.getRecord(indmastBean);
		}else{
			ordmastDAO = new OrdmastDAO(user);
			OrdmastBean ordmastBean = (OrdmastBean)ordmastDAO.equal(key);
			mst = OrdmastRecord.getRecord(ordmastBean);
		}
		// With no master record there is no nameID to follow, so an empty result is returned at
		// once.
		if(mst == null ){
			return new Vector<String[]>();
		}
		
		NameDAO nameDAO = new NameDAO(user);
		// The name record is found by key 0 on the nameID stored in the master record.
		NameBean nameBean = (NameBean)nameDAO.equal(getPrimaryNameKey0(mst.get("nameID")));
		
		if(nameBean != null){
			PersonDAO personDAO = new PersonDAO(user);
			PersonBean personBean = (PersonBean)personDAO.equal(getPrimaryPersonKey0(nameBean.getPersonID()));
			if(personBean != null){
				// Passes the policy's type on to the beneficiary lookup as well.
				String benefitInfo[] = getBenefit(type,policyNo);
				// Row layout is full name (expanded prename, first name, a space, last name), plan
				// code, then the two beneficiary strings.
				vReturn.addElement(new String[]{
						Prename.getFull(nameBean.getPreName()) + nameBean.getFirstName() + " " + nameBean.getLastName(),
						mst.get("planCode"),
						benefitInfo[0],
						benefitInfo[1]});
			}
		}
		
		return vReturn;
	}
	
	/**
	 * Appends one "prename first last:relationshipCode" entry per beneficiary to element 0 with no
	 * separator between entries, so two beneficiaries run together in one string.
	 */
	private String[] getBenefit(String policyType,String policyNo)throws Exception {
		PolicyData policyData = new PolicyData();
		XTempList benefit = policyData.selectBeneficiaryByPolicyNo(policyType,policyNo);
		String[] benefitInfo = {"",""};
		for(boolean b = benefit.first();b;b=benefit.next()){
			benefitInfo[0]+=Prename.getFull(benefit.get("preName")) +benefit.get("firstName") + " " + benefit.get("lastName") + ":"+benefit.get("relationshipCode") ;
		}  
		return benefitInfo;
	}
	
	
	
	/**
	 * Maps the master type's first letter to I, W or O; a policy no master holds maps to O. An
	 * empty type string would throw StringIndexOutOfBoundsException.
	 */
	public  String getType(String policyNo)throws Exception{
		String type = "";
		String policyType =new PolicyService().getMasterType(policyNo);
		if(policyType != null && policyType.charAt(0) == 'I'){
			type = "I";
		}else if (policyType != null && policyType.charAt(0) == 'W'){
			type = "W";
		}else{
			type = "O";
		}
		System.out.println("type = " + type);
		return type ;
		
	}
	
	
	/**
	 * This and the two helpers below build the same kind of key, key number 0 on a single field,
	 * and differ only in the field name.
	 */
	private PrimaryKey getPrimaryKey0(String policyNo)throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.setKeyNumber(0);
		key.addKey("policyNo",policyNo);
		return key;
	}
	
	private PrimaryKey getPrimaryNameKey0(String nameID)throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.setKeyNumber(0);
		key.addKey("nameID",nameID);
		return key;
	}
	
	private PrimaryKey getPrimaryPersonKey0(String personID)throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.setKeyNumber(0);
		key.addKey("personID",personID);
		return key;
	}
	
	/**
	 * Runs one lookup for a hard-coded policy number, discards the result and prints the stack
	 * trace of any exception.
	 */
	public static void main (String [] x ){
		try{
			RteSearchInsured run = new RteSearchInsured();
			Object o =  "51039618";
			run.result(o);
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
}
