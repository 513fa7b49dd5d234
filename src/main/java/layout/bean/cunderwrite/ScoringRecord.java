package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScoringBean and a Record of scoring@cunderwrite.
public class ScoringRecord {
	public static Record getRecord(ScoringBean bean) {
		return BeanRecord.toRecord(bean, "scoring@cunderwrite");
	}

	/**
	 * The cast assumes toBean returns an instance of the class passed to it.
	 */
	public static ScoringBean getScoringBean(Record record) {
		return (ScoringBean) BeanRecord.toBean(record, ScoringBean.class);
	}
}
