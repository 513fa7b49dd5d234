/*
 * Reads or replaces the stored address of a duplicate-policy registration, with the action chosen
 * by the size of the Vector parameter. With fewer than five elements it returns two address lines:
 * from duppolicyaddress when the register number is there, otherwise formatted from the master
 * address. With more elements it deletes any stored address and, if asked, inserts a new one. The
 * duppolicyaddress file and HeadMaster are opened in execute and kept in fields that both paths
 * use.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.content.HeadMaster;

import utility.address.AddressFnc;
import utility.cfile.CFile;

public class InsertDupPolicyAddress implements Task
{
 	Mrecord dpaddr;
	HeadMaster HM;
	
	/*
	--------------------------------------------------
	Method :	execute 	
	Input Parameter :	policyNo , registerNo, searchstatus , addressType1Char [, newAddress1, newAddress2]
		
		// fewer than 5 parameters : search address
			searchstatus true	search  DUPLICATEPOLICYADDRESS.
							if not found. search master address
			searchstatus false	nothing found

		// otherwise : delete old DUPLICATEPOLICYADDRESS record,
			insert new address when searchstatus is true
			
	Return :	address lines, or delete / insert status '0' = no '1' = yes
	--------------------------------------------------
	*/
	public Result execute(Object obj)
	{
		System.out.println("============== InsertDupPolicyAddress ===============");
		if ( !(obj instanceof Vector) )
			return new Result(M.stou("Parameter not correct !!"), -1);
	
		Vector param = (Vector)obj;
		
		try
		{
			HM = new HeadMaster();

			dpaddr	= CFile.opens("duppolicyaddress@unwduplicatedpolicy");
			
		System.out.println(" == Finsihed InertDupPolicyAddress =="+param.size());			
			// search address
		if (param.size() < 5)
			{
			// Elements must be a String, String, Boolean and Character in that order, and the
			// replace path also reads elements 4 and 5 as Strings. A wrong type or a missing
			// element throws, and the catch turns that into a -1 result.
			String[] address = searchAddress((String)param.elementAt(0), (String)param.elementAt(1),((Boolean)param.elementAt(2)).booleanValue() ,((Character)param.elementAt(3)).charValue());
			
			if (address != null)
					return new Result(address, 0);
			else
					return new Result(" Not Found ", 2);
			}

			// replace duplicate policy address
			String[] resultDB = insertDupPolicyAddress((String)param.elementAt(0),(String)param.elementAt(1), ((Boolean)param.elementAt(2)).booleanValue(), ((Character)param.elementAt(3)).charValue(),(String)param.elementAt(4), (String)param.elementAt(5));
			
				return new Result(resultDB,0);
		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1);}
		
		}
		
		/**
		 * Returns null both when searchstatus is false and when neither a duplicate address nor a
		 * master address exists, and execute reports either case as code 2. A stored duplicate
		 * address takes precedence over the master address.
		 */
		public String[] searchAddress(String policyNo,String registerNo, boolean searchstatus, char addressType1Char)
				throws Exception
		{
			String[] insertstatus = new String[2];

			if ( searchstatus)
			{
				if (dpaddr.equal(registerNo))
				{
					insertstatus[0]=dpaddr.get("address1");
					insertstatus[1]=dpaddr.get("address2");
					return insertstatus;
				}
				else
				{
					// The master address is looked up by policy number and address type, not by
					// register number. Its address and tumbon fields are split into two lines by
					// AddressFnc.format2LineAddress.
					Record inputAddress = HM.getMasterAddress(policyNo, Character.toString(addressType1Char));
					if (inputAddress 	== null)
						return null;
					else
					{
						insertstatus=AddressFnc.format2LineAddress(inputAddress.get("address"),inputAddress.get("tumbon"));
						return insertstatus;
					}
				}
			}
			
			return null;
		}
		/**
		 * status[0] is "1" when an old record for registerNo was deleted, and status[1] is "1"
		 * when a new one was inserted. With insertstatus false the call only removes the address.
		 */
		public String[] insertDupPolicyAddress(String policyNo,String registerNo,boolean insertstatus,char addressType1Char,String address1,String address2)
			throws Exception
		{	
			String[] status = new String[2];

			// Deleting first means the insert below replaces, rather than adds to, the record
			// found under the register number.
			if (dpaddr.equal(registerNo))
			{
				dpaddr.delete();
				status[0] = "1";				
			}
			else
				status[0] = "0";
				
			if (insertstatus)
			{
				dpaddr.set("registerNo",registerNo);
				dpaddr.set("address1",address1);
				dpaddr.set("address2",address2);
				
				dpaddr.insert();
				status[1] = "1";			
			}
			else
				status[1] = "0";
							
			return status;
		}
		

	}
