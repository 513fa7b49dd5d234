/*
 * Stateless converter: getRecord gives BeanRecord.toRecord the bean and the movie_channel layout
 * name, and getMovie_channelBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Movie_channelBean and a Record of movie_channel@cunderwrite.
public class Movie_channelRecord {
	public static Record getRecord(Movie_channelBean bean) {
		return BeanRecord.toRecord(bean, "movie_channel@cunderwrite");
	}

	public static Movie_channelBean getMovie_channelBean(Record record) {
		return (Movie_channelBean) BeanRecord.toBean(record, Movie_channelBean.class);
	}
}
