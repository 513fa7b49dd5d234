/*
 * Adds a new channel with the given name. The new channel ID follows the last existing one in
 * key-0 order, or is "01" when there are none, and the reference number is "000000". The result is
 * a Boolean reporting whether the insert succeeded.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.Movie_channelBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectMovie_channelCunderwrite;

import utility.cfile.XTempList;

public class RteInsertChannel extends MrteUsr{
	
	public boolean paramOK(Object param){
		return (param instanceof String);
	}
	
	public Object result(Object o) throws Exception{
		String name = (String) o;
		boolean b = false;
		b = insert(setChannelBean(name));
		return new Boolean(b);
	}
	
	private Movie_channelBean setChannelBean(String name) throws Exception{
		// The ID lookup and the insert are separate steps with no lock between them. A failure
		// while reading channels propagates from result rather than returning false.
		XTempList ch = new SelectMovie_channelCunderwrite().selectAllByKey0();
		Movie_channelBean mBean = Movie_channelBean.newInstance();
		if(ch.last()){
			mBean.setChannelID(M.setlen(M.inc(ch.get("channelID")),2));
		}else{
			mBean.setChannelID("01");
		}	
		mBean.setChannelName(name);
		mBean.setReferenceNo("000000");
		return mBean;
	}
	
	private boolean insert(Movie_channelBean mBean) throws Exception{
		boolean insertOK = true;
		try{
			new CunderwriteCenter().insertMovie_channel(user,mBean);		
		}catch(Exception e){
			// Any insert exception becomes false; the cause is not reported.
			insertOK = false;
		}
		return insertOK;
	}
}
