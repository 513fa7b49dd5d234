/*
 * Records which customers received a movie privilege. The input Vector holds a list of String
 * arrays (reference number, name, phone) and a movie number. result sets reserve to Y on that
 * movie's definemovie row. Then, for each person, it inserts a customerprivilege row and rewrites
 * the movie_channel row for the person's channel. The DAO fields are created in result before the
 * private helpers use them, so the helpers work only when called from result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.CustomerprivilegeBean;
import layout.bean.cunderwrite.DefinemovieBean;
import layout.bean.cunderwrite.DefinemovieRecord;
import layout.bean.cunderwrite.Movie_channelBean;
import layout.bean.cunderwrite.Movie_channelRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.CustomerprivilegeDAO;
import rte.bl.dataaccess.cunderwrite.DefinemovieDAO;
import rte.bl.dataaccess.cunderwrite.Movie_channelDAO;
import rte.bl.underwrite.datarequest.internal.SelectMovie_channelCunderwrite;

import utility.cfile.XTempList;

public class RteSaveCustomerPrivilege extends MrteUsr {
	
	private DefinemovieDAO definemovieDAO;
	private CustomerprivilegeDAO customerprivilegeDAO;
	private Movie_channelDAO movie_channelDAO;
	private String movieNo;
	
	public RteSaveCustomerPrivilege() {
	}

	public boolean paramOK(Object param) {
		return param instanceof Vector;
	}
	
	@Override
	public Object result(Object o) throws Exception {
		Vector v = (Vector)o;
		Vector<String[]> vperson = (Vector)v.elementAt(0);
		movieNo = (String)v.elementAt(1);
		boolean b = false;

		//set key definemovie
		PrimaryKey key = setKeyDefinemovie(movieNo);
		definemovieDAO = new DefinemovieDAO(user);
		//move to bean
		DefinemovieBean b_old = (DefinemovieBean)definemovieDAO.equal(key);
		// A movie number with no definemovie row throws before anything is written.
		if (b_old == null) throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!"));
		
		//update
		Record rec = DefinemovieRecord.getRecord(b_old);
		DefinemovieBean b_new = DefinemovieRecord.getDefinemovieBean(rec);			
		// Reserve is the only field set here, so update receives beans that differ in reserve
		// alone.
		b_new.setReserve("Y");		
		definemovieDAO.update(b_old,b_new,key);	
		
		customerprivilegeDAO = new CustomerprivilegeDAO(user);
		movie_channelDAO = new Movie_channelDAO(user);
		for(String[] str: vperson){
			insertCustomerprivilege(str);
			updateMovie_channel(str[0]);
		}
				
		return new Boolean(true);
	}
	
	private void insertCustomerprivilege(String[] str) throws Exception {
		CustomerprivilegeBean bean = CustomerprivilegeBean.newInstance();
		bean.setReferenceNo(str[0]);
		bean.setCustomerName(str[1]);
		// A phone longer than 10 characters after trimming is cut to the first 10 characters of
		// the untrimmed string; a shorter one is stored as given, without trimming.
		if (str[2].trim().length() > 10)
			bean.setCustomerPhone(str[2].substring(0, 10));
		else
			bean.setCustomerPhone(str[2]);
		bean.setMovieNo(movieNo);
		customerprivilegeDAO.insert(bean);
	}
	
	private void updateMovie_channel(String referenceNo) throws Exception {
		// Every movie_channel row is read again on each call, which happens once per person.
		XTempList mc = (new SelectMovie_channelCunderwrite()).selectAllByKey0();
		if (mc.recordSize() == 0) return;
		ArrayList<Record> list = this.toRecord(mc);
		for(Record rec: list){
			Movie_channelBean b_old = Movie_channelRecord.getMovie_channelBean(rec);
			// The first two characters of the reference number select the channel, and referenceNo
			// becomes M.inc of the remaining characters; for example, reference 0100005 targets
			// channel 01 with M.inc("00005").
			if(b_old.getChannelID().equals(referenceNo.substring(0,2))){
				PrimaryKey key = setKeyMovie_channelKey(b_old.getChannelID());
				Movie_channelBean b_new = Movie_channelRecord.getMovie_channelBean(rec);			
				b_new.setReferenceNo(M.inc(referenceNo.substring(2)));
				movie_channelDAO.update(b_old, b_new, key);
			}		
		}				
	}

	private PrimaryKey setKeyDefinemovie(String movieNo) {
		PrimaryKey key = new PrimaryKey();
		key.setKeyNumber(0);
		key.addKey("movieNo", movieNo);
		return key;
	}
	
	private PrimaryKey setKeyMovie_channelKey(String channelID) {
		PrimaryKey key = new PrimaryKey();
		key.setKeyNumber(0);
		key.addKey("channelID", channelID);
		return key;
	}
	
	public ArrayList<Record> toRecord(XTempList rc) throws Exception {
		ArrayList<Record> list = new ArrayList<Record>();
		for (boolean more = rc.first(); more; more = rc.next())
				list.add(this.getRecordMovie_channel(rc));
		return list;
	}
	
	/**
	 * Only channelID, channelName and referenceNo are copied from the current row; any other field
	 * keeps its newInstance value.
	 */
	public Record getRecordMovie_channel(XTempList rc) throws Exception {
		Movie_channelBean obj = Movie_channelBean.newInstance();
		obj.setChannelID(rc.get("channelID"));
		obj.setChannelName(rc.get("channelName"));
		obj.setReferenceNo(rc.get("referenceNo"));
		return Movie_channelRecord.getRecord(obj);
	}
}
