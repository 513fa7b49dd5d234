/*
 * Runs money-laundering and bankruptcy screening on the people linked to one policy and returns
 * the hits as a Vector of four-string rows. result takes a policy number and an option string. It
 * finds the first of four policy master files holding a record for that number whose policyStatus1
 * does not start with 'P'. It then screens the insured, beneficiaries, guardian and payer as the
 * options select. Each screened person passes through checkMoneyLaunder, which appends to vRes;
 * result recreates vRes on every call. main runs it from command-line arguments and prints every
 * row.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.CompensateidBean;
import layout.bean.mstperson.CompensateidRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PayerBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstpolicy.GuardianBean;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.application.CheckBankrupt;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.underwrite.ClientMoneyLaunder;

public class CheckPostMoneyLaundering extends MrteUsr
{
	public static void main(String []args)
	{
		try
		{
			CheckPostMoneyLaundering post = new CheckPostMoneyLaundering();
			Vector v = (Vector)post.result(args);
			for (int i=0;i<v.size();i++)
			{
				System.out.println(i+"----------------------------");
				String []str = (String [])v.get(i);
				for (int j=0;j<str.length;j++)
				{
					System.out.println(j +" : "+str[j]);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public boolean paramOK(Object o)
	{
		return CheckParam.checkStringArray(o, 0);
	}
	/**
	 * Masters are tried in this order, and the loop breaks after the first usable record, so at
	 * most one policy type is screened.
	 */
	String masterName[] = {"ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy", "universallife@universal"};
	Vector vRes;
	PolicyData polData = new PolicyData();
	@Override
	public Object result(Object o) throws Exception
	{
		String []params = (String[]) o;
		String policyNo = params[0];
		// "A" selects all four checks, while "I", "B", "K" and "P" select insured, beneficiaries,
		// guardian and payer; for example "IP" screens only the insured and the payer.
		String opt = params[1];
		
		vRes = new Vector(); 
		for (int i=0;i<masterName.length;i++)
		{
			Record mstRec = null;
			String type="";
			if (masterName[i].equals("ordmast@mstpolicy"))
			{
				mstRec = polData.getOrdmastRecordByPolicyNo(user, policyNo);
				type = "O";
			}
			else if (masterName[i].equals("indmast@mstpolicy"))
			{
				mstRec = polData.getIndmastRecordByPolicyNo(user, policyNo);
				type = "I";
			}
			else if (masterName[i].equals("whlmast@mstpolicy"))
			{
				mstRec = polData.getWhlmastRecordByPolicyNo(user, policyNo);
				type = "W";
			}
			else if (masterName[i].equals("universallife@universal"))
			{
				mstRec = polData.getUniversallifeRecordByPolicyNo(user, policyNo);
				type = "U";
			}
			// A missing record, or a policyStatus1 beginning with 'P', moves on to the next master
			// file.
			if (mstRec == null || mstRec.get("policyStatus1").charAt(0) == 'P')
				continue;
			
			if (opt.indexOf("A") >= 0 || opt.indexOf("I") >= 0)
				checkInsured(mstRec.copy()); 
			if (opt.indexOf("A") >= 0 || opt.indexOf("B") >= 0)
				checkBeneficiary(type, policyNo); 
			if (opt.indexOf("A") >= 0 || opt.indexOf("K") >= 0)
				checkGuardian(policyNo); 
			if (opt.indexOf("A") >= 0 || opt.indexOf("P") >= 0)
				checkPayer(policyNo); 
			
			break;
		}
		return vRes;
	}
	private void checkPayer(String policyNo) throws Exception
	{
		PayerBean payBean = polData.getPayerByPolicyNo(user, policyNo);
		if (payBean == null)
			return ;
		checkMoneyLaunder('P', payBean.getIdNo(), payBean.getBirthDate(), payBean.getPayerFirstName(), payBean.getPayerLastName()); 
	}
	private void checkGuardian(String policyNo) throws Exception
	{
		GuardianBean grdBean = polData.getGuardianByPolicyNo(user, policyNo);
		if (grdBean == null)
			return ;
		checkMoneyLaunder('K', grdBean.getParentIdNo(), grdBean.getBirthDate(), grdBean.getFirstName(), grdBean.getLastName()); 
	}
	private void checkBeneficiary(String policyType, String policyNo) throws Exception
	{
		// check idNo in Beneficiary Rec
		String bfield[] = BeneficiaryRecord.getRecord(BeneficiaryBean.newInstance()).layout().fieldName();
		// Beneficiaries are screened only when the beneficiary record layout has an idNo field;
		// otherwise nothing is added.
		boolean haveID = false;
		for (int b=0;!haveID && b<bfield.length;b++)
		{
			haveID = bfield[b].compareTo("idNo")==0;
		}
		if (!haveID)
			return ;
		
		// policyType is the one-letter type set in result (O, I, W or U), and a blank type skips
		// the lookup.
		if (policyType.trim().length() == 0)
			return ;

		// get beneficiary from policyType , policyNo.
		XTempList xbnf = polData.selectBeneficiaryByPolicyNo(policyType, policyNo);
		boolean ok = xbnf.first();
		// The list is walked from its first row while policyNo still matches, so the first row of
		// another policy ends the loop.
		while (ok &&  xbnf.get("policyNo").compareTo(policyNo) == 0)
		{
			Record bnfRec = xbnf.getRecord(BeneficiaryRecord.getRecord(BeneficiaryBean.newInstance()));
			BeneficiaryBean bnfBean = BeneficiaryRecord.getBeneficiaryBean(bnfRec);
			checkMoneyLaunder('B', bnfBean.getIdNo(), bnfBean.getBirthDate(), bnfBean.getFirstName(), bnfBean.getLastName()); 
			ok = xbnf.next();
		}
	}

	private void checkInsured(Record mstRec) throws Exception
	{
		NameBean namBean = polData.getNameByNameID(user, mstRec.get("nameID"));
		if (namBean != null)
		{
			PersonBean prsBean = polData.getPersonByPersonID(user, namBean.getPersonID());
			if (prsBean != null)
			{
				// For a "COMP" referenceID the ID screened is the compensateid record's
				// referenceID, and a missing compensateid record skips the insured; birth date and
				// names still come from the person and name records.
				if (prsBean.getReferenceID().startsWith("COMP"))
				{
					Record cmpRec = polData.getCompensateidRecordByCompensateID(user, prsBean.getReferenceID());
					if (cmpRec == null)
						return ;
					CompensateidBean cmpBean = CompensateidRecord.getCompensateidBean(cmpRec);

					// Insured checkMoneyLaunder
					checkMoneyLaunder('I', cmpBean.getReferenceID(), prsBean.getBirthDate(), namBean.getFirstName(), namBean.getLastName());
				}
				else
				{
					// Insured checkMoneyLaunder
					checkMoneyLaunder('I', prsBean.getReferenceID(), prsBean.getBirthDate(), namBean.getFirstName(), namBean.getLastName());
				}
			}
		}
	}

	/**
	 * Adds money laundering and bankruptcy hits for one person to vRes.
	 */
	private void checkMoneyLaunder(char personType, String idNo, String birthDate, String firstName, String lastName)
	{
		// The name list holds one entry of first name, last name and birth date, in that order.
		Vector vName = new Vector();
		vName.add(new String[]{ firstName	,lastName, birthDate	});
		Vector vList = ClientMoneyLaunder.getMoneyLaunderingForUNW(personType, idNo,  vName);
		for (int i=0;i<vList.size();i++)
		{
			// Each row holds the person type letter, first name, last name and the hit text; for
			// example, a payer hit gives {"P", first, last, hit}.
			vRes.add(
				new String[] {
					String.valueOf(personType),
					firstName,
					lastName,
					vList.get(i).toString()});
		}
		
		try
		{
			// The bankruptcy check gets first name, last name, ID and an empty fourth value. A
			// non-blank String result is added wrapped in parentheses. Its exceptions are printed
			// and swallowed, so laundering hits already added stay in vRes.
			Object o = new CheckBankrupt().result(new String[] { firstName, lastName, idNo, ""});
			if (o instanceof String)
			{
				String str = (String)o;
				System.out.println("OOO = "+str.length());
				if (str.trim().length() > 0)
					vRes.add
					(new String[]{
					String.valueOf(personType),						
					firstName,lastName,
					"( "+str+" )"});
			}
		}
		catch (Exception e)
		{
			System.out.println("CheckMoney - "+e.getMessage());
		}
	}

}
