/*
 * Maps a MatchappBean to and from a Record by passing BeanRecord the layout name
 * matchapp@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MatchappBean and a Record of matchapp@cunderwrite.
public class MatchappRecord {
	public static Record getRecord(MatchappBean bean) {
		return BeanRecord.toRecord(bean, "matchapp@cunderwrite");
	}

	public static MatchappBean getMatchappBean(Record record) {
		return (MatchappBean) BeanRecord.toBean(record, MatchappBean.class);
	}
}
