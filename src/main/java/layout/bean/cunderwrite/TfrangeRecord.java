package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TfrangeBean and a Record of tfrange@cunderwrite.
public class TfrangeRecord {
	public static Record getRecord(TfrangeBean bean) {
		return BeanRecord.toRecord(bean, "tfrange@cunderwrite");
	}

	/**
	 * The cast assumes toBean returns an instance of the class passed to it.
	 */
	public static TfrangeBean getTfrangeBean(Record record) {
		return (TfrangeBean) BeanRecord.toBean(record, TfrangeBean.class);
	}
}
