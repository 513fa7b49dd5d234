/*
 * Every constructor and method of CalOrdPayPremium, instance or static, only throws a
 * java.lang.Error with a fixed text message, and reads none of its arguments or fields before
 * doing so. None of the three constructors can complete, and a subclass cannot complete one
 * either, because its constructor must chain to one of them. As a result, no instance is ever
 * available. The fields are never seen holding a value, and the instance methods cannot be reached
 * through an object. The one static method, convertToNewMode, throws in the same way. Error is not
 * a subclass of Exception, so the declared throws Exception clauses do not describe it, and
 * callers' catch (Exception) blocks let it pass through.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import java.util.Vector;

import layout.service.Ralotrnyyyymmdd;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import unnamed.CalPremAndInt;
import unnamed.CalculateExtendedTable;
import unnamed.CalculatePolicyStatus;
import unnamed.CalculatePremiumAndRider;
import unnamed.GetMasterInfo;

public class CalOrdPayPremium {

	/**
	 * No body in this class assigns or reads any of the fields below. Because every constructor
	 * throws, the partly built object is dropped with each field still at its Java default: null
	 * for references, false for booleans, and 0 for conditionNo.
	 */
	private String masterServer;

	private CalPremAndInt calPremInt;

	private int conditionNo;

	private String[] condition;

	private boolean renew;

	private boolean pc06PA;

	private boolean haveCash;

	private boolean haveKB;

	private boolean KBActive;

	private boolean haveAPL;

	private String aplInterval;

	private String spaidDate;

	private String epaidDate;

	private boolean haveRider;

	private String oneYear;

	private String KBDate;

	private String KBYear;

	private CalculateExtendedTable extendTable;

	private String matureDate;

	private String insuredYear;

	private boolean payPremium;

	private Vector vRider;

	private String payPeriod;

	private String dueDate;

	private String changeExtra[];

	private Result result;

	private String payyer;

	private String eaDate;

	private String seDate;

	private String saDate;

	private String eeDate;

	private String uDate;

	private String payYear;

	private String lastPeriod;

	private String premInterest;

	private String riderPremium;

	private Vector vPayPeriod;

	private Vector vExtraPrem;

	private TLPlan pspec;

	private Record person;

	private Record policy;

	private Vector vDependentByte;

	private Vector vRiderByte;

	private Vector vConditionDoc;

	private String lifePremium;

	private CalculatePremiumAndRider calPrem;

	private Mrecord name;

	private String spouseAge;

	private String extraMode;

	private String childrenAge;

	private String reason;

	private String extraLife;

	private String policyNo;

	private String renewName;

	private String renewInterval;

	private Vector vPayDetail;

	private Record guardian;

	private String intFromDate;

	private String intLastDate;

	private Vector vDvmast;

	private Vector vLoanmast;

	private Vector vLoanhist;

	private GetMasterInfo master;

	private Vector vPaycmast;

	private boolean subStd;

	private boolean subStdApl;

	/**
	 * islamPlan has package-private access, unlike the private fields around it, so other classes
	 * in rte.bl.underwrite.directmarketing could name it directly. Since no instance can be
	 * obtained, such access has no object to act on.
	 */
	boolean islamPlan;

	private boolean changeEff;

	private String lastIntDate;

	private String calDate;

	private Record invFile;

	private CalculatePolicyStatus polStatus;

	private Mrecord loan;

	private Mrecord paycond;

	/**
	 * The eight-argument constructor throws Error on entry. None of p_no, due, pay, epay, ra,
	 * v_dv, v_rd or v_lon is examined first, so null, empty or mismatched arguments give the same
	 * Error and not, for example, a NullPointerException.
	 */
	public CalOrdPayPremium(String p_no,String due,String pay,String epay,Ralotrnyyyymmdd ra,Vector v_dv,Vector v_rd,Vector v_lon)throws Exception{
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n");
	}
	/**
	 * The four-argument overload behaves like the others. The Error is thrown whatever p_no, due,
	 * pay or mode hold, so picking this overload changes only the signature the caller compiles
	 * against, not the outcome.
	 */
	public CalOrdPayPremium(String p_no,String due,String pay,String mode)throws Exception{
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n");
	}

	/**
	 * Parameter order here is p_no, date, epay, pay, whereas the eight-argument form takes pay
	 * before epay. Callers that switch overloads must reorder those two arguments by position. In
	 * this body none of them is read before the Error is thrown.
	 */
	public CalOrdPayPremium(String p_no,String date,String epay,String pay,Vector v_dv,Vector v_rd)throws Exception{
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tThe import rte.bl.service cannot be resolved\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tGetMasterInfo cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tAntiHIV cannot be resolved to a type\n\tCalPremAndInt cannot be resolved to a type\n");
	}

	/**
	 * checkOrdPremium is private, so it can be called only from inside this class. It declares
	 * throws Exception, but what it throws is an unchecked Error, and the date argument has no
	 * effect on that.
	 */
	private void checkOrdPremium(String date) throws Exception{
		throw new Error("Unresolved compilation problems: \n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculateExtendedTable cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n\tCalculatePolicyStatus cannot be resolved to a type\n");
	}
	/**
	 * The matureDate parameter shadows the field of the same name, so a bare matureDate inside
	 * this method refers to the argument. Neither is read before the Error, and no String is ever
	 * returned.
	 */
	public String getEndowmentAge(String matureDate) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The pospec record and the v_rd vector are not inspected. The method throws Error for any
	 * input, including null, and declares throws Exception, which the Error does not fall under.
	 */
	public void calChgEffPayPeriod(Record pospec,Vector v_rd) throws Exception{
		throw new Error("Unresolved compilation problems: \n\tCalculatePremiumAndRider cannot be resolved to a type\n\tCalculatePremiumAndRider cannot be resolved to a type\n");
	}
	/**
	 * The parameter Reason differs from the field reason only in case. Java treats them as
	 * separate names, so the field is not shadowed. The int result declared here is never
	 * produced, because the body throws before returning.
	 */
	private int checkRenewCondition(String Reason) {
		throw new Error("Unresolved compilation problem: \n\tAntiHIV cannot be resolved to a type\n");
	}
	/**
	 * The parameters KBActive and haveAPL shadow the boolean fields of the same names, so inside
	 * this method those names mean the arguments. None of the five flags is read before the Error.
	 */
	private void writeConditionDoc(boolean completeAmount, boolean KBActive, boolean haveAPL,boolean res, boolean substandard) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * An int return type is declared, but no value is returned for any payuntil, null included.
	 * The call always ends in the Error.
	 */
	private int checkChangeEffectiveDate(String payuntil) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * calRenewPremium throws Error for every combination of allExtra and the char mode. Even a
	 * caller that checks mode first gets no value back and no state change.
	 */
	public void calRenewPremium(String allExtra,char mode)throws Exception{
		throw new Error("Unresolved compilation problem: \n\tCalPremAndInt cannot be resolved to a type\n");
	}
	/**
	 * This private helper takes no arguments and throws Error on entry. Calling it changes no
	 * field.
	 */
	private void initialCondition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The boolean result is never produced. A caller branching on it would receive the Error
	 * before any test.
	 */
	private boolean noCondition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The status and date arguments are ignored. No boolean is returned, whatever they hold.
	 */
	private boolean validPolicyStatus(String status, String date) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * useOldPolicyStatus throws before status is looked at, so no value of status, null or empty,
	 * yields true or false.
	 */
	private boolean useOldPolicyStatus(String status) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * This is a private void helper with no arguments. It throws Error and leaves every field
	 * untouched.
	 */
	private void checkKBRider() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The Record return type is never filled. The body throws before any Record could be built or
	 * returned.
	 */
	private Record getCPRider() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The pol record passed in is not read or stored, so no field gains a value from it before the
	 * Error.
	 */
	private void setNewMasterFile(Record pol) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * prepareChangeMastRider is public, but it is an instance method with no obtainable instance.
	 * If reached, it throws before hlrd or v_rd is touched and returns no Vector.
	 */
	public Vector prepareChangeMastRider(Record hlrd,Vector v_rd)  {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The String parameter named policy shadows the Record field policy, so they hold different
	 * types under one name. Neither is consulted before the Error.
	 */
	private boolean foundGuardianHIV(String policy) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * setParam ignores p_no and sets no field, because the Error comes first.
	 */
	private void setParam(String p_no) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Being static, convertToNewMode is the only member that can be called without first
	 * constructing an object. It still throws Error for any rp, oldp and servdate, so no String
	 * ever comes back from it.
	 */
	public static String convertToNewMode(String rp, String oldp, String servdate) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The dv argument is not examined. The method throws Error regardless.
	 */
	private void checkRenewInterval(String dv) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * getPayStatus needs an instance, and none can be constructed. If it were called, it would
	 * throw rather than return a String.
	 */
	public String getPayStatus()  {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Like the other getters, it throws on entry and returns no String.
	 */
	public String getInputStatus()  {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * No value is returned here. In particular, the intFromDate field is not read.
	 */
	public String getIntFromDate() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * This getter reads neither intFromDate nor intLastDate. It throws Error before any String is
	 * produced.
	 */
	public String getIntToDate() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The vPayPeriod field is not returned. Callers get the Error instead of a Vector, empty or
	 * otherwise.
	 */
	public Vector getPayPeriod() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * vPayDetail is not handed back. The call ends with the Error.
	 */
	public Vector getPayDetail() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The getter throws without touching vConditionDoc, so there is no Vector for a caller to
	 * iterate.
	 */
	public Vector getConditionDocument() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The declared String[] result is never built, not even as an empty array. The getter throws
	 * Error when entered.
	 */
	public String[] getAplDate() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
