/*
 * Builds an `Rstrbrn` layout for a sales-structure code. `execute` stores the user, accepts only a
 * code string and wraps the bytes in a Result with code 0, or an error with -1. `getStrbrn` reads
 * the structure by code and checks the code against its `strID`. It then fetches the person by
 * sales ID and that person's name by name ID, and fills the layout only when both exist. Any
 * failed step returns the bytes of the layout as freshly constructed.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.sales.NameBean;
import layout.bean.sales.PersonBean;
import layout.bean.sales.StructBean;
import layout.underwrite.Rstrbrn;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.prename.Prename;

public class GetStrbrn implements TaskUsr {

    /**
     * Set by `execute` and passed to each `SalesStructureData` lookup.
     */
    UserInfo user;
	public Result execute(UserInfo user,Object obj){
	    this.user = user;
	    Result result = null;
	    byte[] bResult = null;
	    try{
	        if(obj instanceof String){
	            String code = (String)obj;
	            bResult = getStrbrn(code);
	        }else
	            return new Result("Invalid Parameter",-1);
	    }catch(Exception e){
	        result = new Result(e.getMessage(),-1);
	    }
	    if(result == null)
	        result = new Result(bResult,0);
	    return result;
	}
	
	public byte[] getStrbrn(String code)throws Exception{
		Rstrbrn strbrn=new Rstrbrn();

		SalesStructureData sstData = new SalesStructureData();
		StructBean strBean = sstData.getStructByStrID(user,code);
		
		if(strBean!=null)
			if(M.match(code.length(),code,0,strBean.getStrid(),0)){
				PersonBean psBean = sstData.getPersonBySalesID(user,strBean.getSalesID());
				// The name lookup runs only when a person was found, which keeps `getNameID` off a
				// null bean.
				NameBean nmBean = (psBean==null) ? null : sstData.getNameByNameID(user,psBean.getNameID());
				
				if(psBean!=null&&nmBean!=null){
					strbrn.set("strID",strBean.getStrid());
					// `personID` is always filled with the fixed value "00000000" rather than any
					// value from the person bean.
					strbrn.set("personID","00000000");
					strbrn.set("parentStrID",strBean.getParentStrid());
					// The prename is stored as the abbreviation from `Prename.getAbb`, not as the
					// name bean's raw value.
					strbrn.set("preName",Prename.getAbb(nmBean.getPreName()));
					strbrn.set("firstName",nmBean.getFirstName());
					strbrn.set("lastName",nmBean.getLastName());
					strbrn.set("citizenID",psBean.getCitizenID());
					strbrn.set("branch",strBean.getBranchCode());				
				}
			}
		return strbrn.getBytes();
	}
}
