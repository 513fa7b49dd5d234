/*
 * Every constructor and method of CalWhlPayPremium throws java.lang.Error with a fixed message
 * when called. So no instance is ever built, the declared fields are never set, and no accessor
 * returns a value. The two public constructors differ only in the extra Ralotrnyyyymmdd argument.
 * Because Error is not an Exception, a catch for Exception around construction does not stop it.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import java.util.Vector;

import layout.service.Ralotrnyyyymmdd;

import manit.Mrecord;
import manit.Record;

import unnamed.CalculateExtendedTable;
import unnamed.GetMasterInfo;

public class CalWhlPayPremium {
	private TLPlan pspec;
	private CalculateExtendedTable extendTable;
	@SuppressWarnings("unused")
	private GetMasterInfo master;
	private Mrecord policy,name,person;
	private Record alotrn;
	private String reason,calDate,oneYear,matureDate,lastPeriod,payYear;
	private String[] condition;
	private int conditionNo;
	@SuppressWarnings("rawtypes")
	private Vector vPayPeriod,vPayDetail,vConditionDoc;
	private boolean changeEff,renew,payPremium;
	private boolean haveCash;
	private String dueDate;
	/**
	 * Throws Error for any arguments, so the throws Exception clause is never used and the new
	 * expression never completes.
	 */
	public CalWhlPayPremium(String policyNo,String calculateDate,String userId,Ralotrnyyyymmdd ralotrn) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n");
	}
	/**
	 * Same outcome as the four-argument constructor.
	 */
	public CalWhlPayPremium(String policyNo,String calculateDate,String userId) throws Exception{
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n");
	}
	private void checkWhlPremium() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tCalculateExtendedTable cannot be resolved to a type\n");
	}
	/**
	 * Declares an int result, unlike the void method of the same name in CalIndPayPremium, but
	 * never returns one because it throws Error.
	 */
	private int checkRenewCondition() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Public, yet callable only on an instance that cannot be created; it would throw Error for
	 * any calculateDate.
	 */
	public void calRenewPremium(String calculateDate) {
		throw new Error("Unresolved compilation problem: \n");
	}
	private void calChgEffPayPeriod(final Record argRec) {
		throw new Error("Unresolved compilation problem: \n\tCalculateExtendedTable cannot be resolved to a type\n");
	}

	private void initialCondition() {
		throw new Error("Unresolved compilation problem: \n");
	}
	private boolean noCondition() {
		throw new Error("Unresolved compilation problem: \n");
	}
	private boolean validPolicyStatus(String policyStatus, String payStatus) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Each public getter from here to the end throws Error instead of returning its declared type.
	 */
	public String getPayStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getInputStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}
	@SuppressWarnings("rawtypes")
	public Vector getPayPeriod() {
		throw new Error("Unresolved compilation problem: \n");
	}
	@SuppressWarnings("rawtypes")
	public Vector getPayDetail() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Vector getConditionDocument() {
		throw new Error("Unresolved compilation problem: \n");
	}
}
