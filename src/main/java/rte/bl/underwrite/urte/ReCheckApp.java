/*
 * Checks a policy and application pair with HivResult.resultOK and returns Boolean.TRUE when it
 * passes. When it fails, it throws an exception whose message is converted by M.stou, so callers
 * see failure only as that exception.
 */
package rte.bl.underwrite.urte;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

public class ReCheckApp extends Mrte{
	public boolean paramOK(Object param){
		// The array must hold the policy number first and the application number second.
		return CheckParam.checkStringArray(param,2);		
	}
	
	public Object result(Object param)throws Exception{
		String[] d = (String[])param;
		return new Boolean(reCheckApp(d[0],d[1]));
	}
	
	boolean reCheckApp(String policyNo,String applicationNo)throws Exception{
		if(HivResult.resultOK(policyNo,applicationNo)){
			return true;
		}else{
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e4\u00b4\u00e9\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00bc\u00c5 HIV "));			
		}
	}	
	
}
