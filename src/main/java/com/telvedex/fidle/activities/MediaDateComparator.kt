/*
 * Comparator over MediaModel items keyed on dateAdded.
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.data.dataModels.MediaModel

// Sorts media newest first
class MediaDateComparator: Comparator<MediaModel>{
    /**
     * Arguments are swapped to reverse order: dateAdded 9 sorts before 5.
     */
    override fun compare(a: MediaModel, b: MediaModel) = compareValues(b.dateAdded,a.dateAdded)
}
