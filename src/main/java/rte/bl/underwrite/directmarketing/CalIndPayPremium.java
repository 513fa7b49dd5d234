/*
 * Every constructor and method of CalIndPayPremium throws java.lang.Error with a fixed message as
 * soon as it runs. As a result no instance can be created, and none of the declared fields is ever
 * assigned or read. The two public constructors differ only in the extra Ralitrnyyyymmdd argument,
 * and the public getters return nothing because they throw too. Error is not a subclass of
 * Exception, so a caller that wraps construction in a catch for Exception does not intercept it
 * and the Error keeps propagating.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import java.util.Vector;

import layout.service.Ralitrnyyyymmdd;

import manit.Mrecord;
import manit.Record;

import unnamed.CalculateExtendedTable;
import unnamed.GetMasterInfo;

public class CalIndPayPremium {
	/**
	 * Plan, table, master, record and flag state are declared here, but nothing assigns them
	 * because each constructor throws before any field initialisation.
	 */
	private TLPlan pspec;
	private CalculateExtendedTable extendTable;
	private GetMasterInfo master;
	private Mrecord policy,name,person;
	private Record alitrn;
	private String reason,calDate,oneYear,matureDate,dueDate;
	private String[] condition;
	private int conditionNo;
	@SuppressWarnings("unused")
	private Vector vRider,vRider1,vPayPeriod,vPayDetail,vConditionDoc;
	private boolean changeEff,renew,payPremium;
	private boolean haveCash;
	
	/**
	 * The throws Exception clause is never exercised. The body raises an Error on every call with
	 * any arguments, including nulls, so the new expression never completes.
	 */
	public CalIndPayPremium(String policyNo,String calculateDate,String userId,Ralitrnyyyymmdd ralitrn) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n");
	}
	/**
	 * Behaves the same as the four-argument constructor: the Error escapes to whoever called new.
	 */
	public CalIndPayPremium(String policyNo,String calculateDate,String userId) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n");
	}
 	/**
 	 * Private helpers such as this one can only run through an instance, and none can exist, so
 	 * they are never reached; each would throw Error if it were.
 	 */
 	private void checkIndPremium() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}
	private void checkRenewCondition() {
		throw new Error("Unresolved compilation problems: \n\tAntiHIV cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n");
	}
	public void calRenewPremium(String calculateDate) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n\tCalIndPremium cannot be resolved\n");
	}
	private void calChgEffPayPeriod(Record ralitrn) {
		throw new Error("Unresolved compilation problems: \n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved\n");
	}
	/**
	 * Declares a boolean result for two String arguments but returns none; any input, null
	 * included, ends in an Error.
	 */
	private boolean oweMoreThan3Month(String pSystemDate, String pDueDate) {
		throw new Error("Unresolved compilation problem: \n");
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
	 * None of the public accessors, from here to the end of the class, yields a value; each throws
	 * Error. Code that reads results from this class therefore cannot get any.
	 */
	public String getPayStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getInputStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Vector getPayPeriod() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Vector getPayDetail() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Vector getConditionDocument() {
		throw new Error("Unresolved compilation problem: \n");
	}
}
