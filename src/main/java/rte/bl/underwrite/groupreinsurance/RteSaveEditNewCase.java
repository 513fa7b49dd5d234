package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

/*
	@Object	:Vector vEdit	: Vector;
								vEdit.get(0)	yyyymm			- String;
								vEdit.get(1)	PolicyNo		- String;
								vEdit.get(2)	PersonId		- String;
								vEdit.get(3)	PersonType		- String;
								vEdit.get(4)	PersonSequence	- String;
								vEdit.get(5)	BenefitType		- String;
								vEdit.get(6)	RetentionRate	- String;
								vEdit.get(7)	RetentionAmount	- String;
								vEdit.get(8)	ReinsureAmount	- String;
								vEdit.get(9)	PremiumAmount	- String;
								vEdit.get(10)	ExtraPremium	- String;
								
								vEdit.get(11)	vRemark			- Vector;
		
	@return	String
				"t"	- Save success;
				"f"	- Save failed;
	
	@GRAND LOGIC	1)	open Pointer file
						-	NbBenefitFile(Operating Benefit Data)
						-	PersonFile(Operating Person Data)
						-	PersonRemarkFile(Operating PersonRemark Data)
					
					2)  for vEdit
						-	if vRemark.size() = 0
								- RTE.SaveBenefit()
								- RTE.SavePerson()
								- Statement : rem = "true"
							else
								- RTE.SaveBenefit()
								- RTE.SavePerson()
								- RTE.SavePersonRemark()
						-	end if
						-	if ben && person && rem
								- Statement : Return "t"
							else
								- Statement : Return "f"
							end if
					
	@END				
	*/
public class RteSaveEditNewCase extends Mrte 
{
	public boolean paramOK(Object p)		{
		if( p instanceof Vector )	return true;
		return false;
	}

	/**
	 * Returns "t" only if the benefit and the person record both exist and update, and the remarks
	 * (if any) save. A missing record on either side gives "f".
	 */
	public Object result(Object p) throws Exception 
	{		
		System.out.println("========================= class RteSaveEditNewCase =========================" );
		Vector vEdit		= (Vector) p;
		String yyyymm		= (String) vEdit.get(0);
		String polno		= (String) vEdit.get(1);
		String perid		= (String) vEdit.get(2);
		String personType		= (String) vEdit.get(3);
		String personSequence	= (String) vEdit.get(4);
		String benefitType		= (String) vEdit.get(5);		
		String retentionRate	= (String) vEdit.get(6);		
		String retentionAmount	= (String) vEdit.get(7);
		String reinsureAmount	= (String) vEdit.get(8);
		String premium			= (String) vEdit.get(9);		
		String extraPremium		= (String) vEdit.get(10);		
		Vector vRemark		= (Vector) vEdit.get(11);
		// Keys use personid padded to 10 characters.
		String personid = TextUtility.fillString(perid,10,false);
	
		boolean person = false,
				ben = false,
				rem = false;		
		Mrecord per = CFile.opens("groupreinsperson@groupreinsurance"),
				nb 	= CFile.opens("nbbenefit"+yyyymm+"@groupreinsurance"),
				rm 	= CFile.opens("groupreinspersonremark@groupreinsurance");
		
		System.out.println("************* key =" +polno+personid+personType+personSequence+benefitType);
		if(nb.equal(polno+personid+personType+personSequence+benefitType))	//save nbbenefit 
		{
			nb.set("retentionRate",retentionRate);
			nb.set("retentionAmount",retentionAmount);
			nb.set("reinsureAmount",reinsureAmount);
									
			nb.set("premiumAmount",premium);
			nb.set("extraPremium",extraPremium);
			
			ben = nb.update();
			System.out.println("************* update benefit =" + ben);
		}
		if(per.equal(polno+personid+TextUtility.fillString(personType,3,false)+benefitType))	//save per 
		{
			per.set("retentionRate",retentionRate);
			per.set("retentionAmount",retentionAmount);
			per.set("reinsureAmount",reinsureAmount);
			
			person=per.update();
			System.out.println("************* update person  =" + person);
		}		
			if(vRemark.size() != 0)	//if size > 0; delete before update
			{
				System.out.println("************* vRemark size="+vRemark.size());
				for(boolean r = rm.equalGreat(polno+personid+TextUtility.fillString(personType,3,false))  ; r && rm.get("polno").equals(polno) && rm.get("personid").trim().equals(perid) && rm.get("personType").trim().equals(personType) ; r =  rm.next())
					if(rm.get("personSequence").equals(personSequence))
						rm.delete();									//delete
				
				// rem reflects only the last insert, so an earlier failed insert is not reported.
				for(int i = 0 ; i < vRemark.size() ; i++ )			//loop insert
				{
					// Each remark entry is a String array of sequence then remark text.
					String sRe[] = (String[]) vRemark.get(i);
					
					rm.set('0');
					rm.set("polno", polno);
					rm.set("personid", personid);
					rm.set("personType", personType);
					rm.set("personSequence", personSequence);
					rm.set("seq", sRe[0]);
					rm.set("remark", sRe[1]); 
							
					rem = rm.insert();	
					System.out.println("************* insert groupreinspersonremark key=" + polno +personid +personType +personSequence +sRe[0]+"=" + rem);
				}				
			}
			else
			{
				rem = true;
			}
		if( ben && person && rem) return "t";else					return "f";
	}	
	
	
}
