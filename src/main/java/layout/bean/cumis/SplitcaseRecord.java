package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SplitcaseBean and a Record of splitcase@cumis.
public class SplitcaseRecord {
	/**
	 * The layout name is fixed by this literal, so a rename of the splitcase@cumis table has to
	 * change this string too.
	 */
	public static Record getRecord(SplitcaseBean bean) {
		return BeanRecord.toRecord(bean, "splitcase@cumis");
	}

	public static SplitcaseBean getSplitcaseBean(Record record) {
		return (SplitcaseBean) BeanRecord.toBean(record, SplitcaseBean.class);
	}
}
