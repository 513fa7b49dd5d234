package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GlaccBean and a Record of glacc@cunderwrite.
public class GlaccRecord {
	public static Record getRecord(GlaccBean bean) {
		return BeanRecord.toRecord(bean, "glacc@cunderwrite");
	}

	/**
	 * Throws ClassCastException if BeanRecord returns anything other than a GlaccBean.
	 */
	public static GlaccBean getGlaccBean(Record record) {
		return (GlaccBean) BeanRecord.toBean(record, GlaccBean.class);
	}
}
