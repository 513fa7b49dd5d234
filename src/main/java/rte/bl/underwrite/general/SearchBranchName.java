/*
 * Looks up a branch code's department name through CunderwriteCenter and reports it as a Result.
 * execute reads the code from the first element of an Object[] context, and the static overloads
 * do the lookup, one of them with the shared UserInfo instance.
 */
package rte.bl.underwrite.general;

import layout.bean.cunderwrite.DepartBean;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class SearchBranchName implements TaskUsr{
	UserInfo user;
	public SearchBranchName(){
		user = UserInfo.getInstance();
	}
	
  	public Result execute(UserInfo user,Object context){
  		this.user = user;
		String _branchcode;
		// Status 2 is the default, so a lookup that yields null leaves "Record not found" in
		// place.
		Result _res = new Result("Record not found",2);
		Object[] _par = null;
		
		try{
			// A context that is not an array, or an empty one, throws here and comes back as
			// status -1.
			_par = (Object[])context;
			if(!(_par[0] instanceof String))
				return (new Result("Invalid Parameter : <1> String branch code",1));
			_branchcode = (String)_par[0];
			String _branchname = getBranchName(user,_branchcode);
			if(_branchname != null)
				_res = new Result(_branchname,0);
			
		}
		catch(Exception e){
			_res = new Result(e.getMessage(),-1);
		}
		
		return _res;
  	}
  	
  	public static String getBranchName(String _code) throws Exception {
  		return getBranchName(UserInfo.getInstance(),_code);
  	}
	
	/**
	 * Returns null when getDepartByCode returns null; exceptions pass to the caller.
	 */
	public static String getBranchName(UserInfo _user,String _code) throws Exception {
		String _branchname = null;
		CunderwriteCenter ctr = new CunderwriteCenter();

		DepartBean departBean = ctr.getDepartByCode(_user,_code);
		if(departBean != null)
			_branchname =departBean.getDepartName();

		return _branchname;
	}
}
