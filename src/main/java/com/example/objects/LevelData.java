/*
 * Holds the fixed layout of every level as four lists of integer arrays, all filled in the
 * constructor. Each list has 24 entries, so index i in ballStandList, targetStandList,
 * pinkBallList and blueBallList describes the same level. For example, level 0 is ballStandList
 * {15, 16, 17, 18, 19}, targetStandList {19}, pinkBallList {} and blueBallList {15}, and both 19
 * and 15 are among that level's ballStandList values. The fields are public and mutable, and every
 * LevelData instance builds its own lists and arrays.
 */
package com.example.objects;

import java.util.ArrayList;

public class LevelData {
	/**
	 * Only list set at its declaration; the other three are created in the constructor, so all
	 * four are filled once construction ends.
	 */
	public ArrayList<int[]> ballStandList = new ArrayList<int[]>();
	public ArrayList<int[]> targetStandList;
	public ArrayList<int[]> pinkBallList;
	public ArrayList<int[]> blueBallList;

	/**
	 * Adds level entries in order, so the position of each add call is that level's index;
	 * inserting or removing one add in a single list shifts every later level out of step with the
	 * other three lists.
	 */
	public LevelData() {
		 // Values here range from 0 to 33, and arrays are not always sorted (level 6 lists 24
		 // before 23), so readers should not assume ascending order.
		 ballStandList.add(new int[]{15, 16, 17, 18, 19});
		 ballStandList.add(new int[]{2, 7, 12, 17, 22, 27, 32});
		 ballStandList.add(new int[]{25, 26, 27, 28, 29, 32, 33, 23, 3, 8, 13,
				18});
		 ballStandList.add(new int[]{16, 17, 20, 21, 22, 23});
		 ballStandList.add(new int[]{1, 6, 11, 16, 21, 26, 31, 15, 20,
				21, 22});
		 ballStandList.add(new int[]{15, 16, 17, 18, 19, 20, 21, 22,
				11, 12});
		 ballStandList.add(new int[]{0, 1, 6, 10,
				11, 15, 16, 17, 18, 19, 22, 24, 23, 28, 33});
		 ballStandList.add(new int[]{10, 11, 12, 13, 14, 15, 19, 20,
				21, 22, 23, 24, 17});
		 ballStandList.add(new int[]{15, 16, 17, 18, 19, 22, 27, 2, 7, 28,
				23, 13, 8});
		 ballStandList.add(new int[]{6, 7, 8, 11, 13, 16, 17, 18, 21, 23, 26,
				27, 28});
		 // Levels 10 and 11 have the same ballStandList contents; levels 16 and 17, and 19 and 20,
		 // likewise repeat each other.
		 ballStandList.add(new int[]{6, 7, 8, 11, 12, 13, 16, 17, 18,
				21, 22, 23, 26, 27, 28});
		 ballStandList.add(new int[]{6, 7, 8, 11, 12, 13, 16, 17, 18,
				21, 22, 23, 26, 27, 28});
		 ballStandList.add(new int[]{6, 7, 8, 11, 13, 16, 17, 18, 21, 22,
				23, 26, 27, 28});
		 ballStandList.add(new int[]{6, 8, 11, 12, 13, 16, 17, 18, 21,
				22, 23, 26, 28});
		 ballStandList.add(new int[]{6, 8, 11, 12, 13, 16, 17, 18,
				21, 22, 23, 26, 27, 28});
		 ballStandList.add(new int[]{6, 7, 8, 9, 12, 13, 16, 17, 18,
				19, 22, 23, 26, 27, 28, 29});
		 ballStandList.add(new int[]{6, 7, 8, 9, 11, 12, 13, 14, 16,
				17, 18, 19, 21, 22, 23, 24, 26, 27, 28, 29});
		 ballStandList.add(new int[]{6, 7, 8, 9, 11, 12, 13, 14, 16,
				17, 18, 19, 21, 22, 23, 24, 26, 27, 28, 29});
		 ballStandList.add(new int[]{6, 7, 8, 10, 11, 12,
				13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 27, 28});
		 ballStandList.add(new int[]{5, 6, 7, 8, 9, 10, 11,
				12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
				28, 29});
		 ballStandList.add(new int[]{5, 6, 7, 8, 9, 10, 11,
				12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
				28, 29});
		 ballStandList.add(new int[]{5,  7, 9, 10, 11,
				12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 27,
				29});
		 ballStandList.add(new int[]{5,7,  9, 10, 11, 12, 13,
				14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 25, 26, 28});
		 ballStandList.add(new int[]{0,1,2,3,4, 6, 8, 10,
				11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 23, 25, 26, 27, 28, 29});

		// Target arrays hold one to seven values per level; level 3, for example, has {22, 23},
		// and both also appear in its ballStandList entry {16, 17, 20, 21, 22, 23}.
		targetStandList = new ArrayList<int[]>();
		targetStandList.add(new int[] { 19 });
		targetStandList.add(new int[] { 27 });
		targetStandList.add(new int[] { 13 });
		targetStandList.add(new int[] { 22, 23 });
		targetStandList.add(new int[] { 21 });
		targetStandList.add(new int[] { 18, 19 });
		targetStandList.add(new int[] { 28, 33 });
		targetStandList.add(new int[] { 12, 17 });
		targetStandList.add(new int[] { 23, 28 });
		targetStandList.add(new int[] { 11, 17, 18, 21 });
		targetStandList.add(new int[] { 8, 16, 28 });
		targetStandList.add(new int[] { 7, 26, 28 });
		targetStandList.add(new int[] { 7, 22, 27 });
		targetStandList.add(new int[] { 6, 16, 26 });
		targetStandList.add(new int[] { 6, 16, 26 });
		targetStandList.add(new int[] { 6, 16, 17, 19, 29 });
		targetStandList.add(new int[] { 17, 18 });
		targetStandList.add(new int[] { 22, 23 });
		targetStandList.add(new int[] { 21, 23, 26, 27, 28 });

		// The last five targets continue the same sequence, covering levels 19 to 23.
		targetStandList.add(new int[] { 11, 21, 13, 23 });
		targetStandList.add(new int[] { 26, 27, 28 });
		targetStandList.add(new int[] { 15, 17, 19, 11, 13, 21, 23 });
		targetStandList.add(new int[] { 26, 28, 24 });
		targetStandList.add(new int[] { 11, 13, 16, 18 });

		// Built the same way as the other lists, with one array per level in the same order.
		pinkBallList = new ArrayList<int[]>();
		// Level 0 has no pink values: this is a zero-length array, not null, so its length is 0
		// and a loop over it runs zero times.
		pinkBallList.add(new int[] {});
		pinkBallList.add(new int[] { 12 });
		pinkBallList.add(new int[] { 23, 26, 27 });
		pinkBallList.add(new int[] { 21 });
		pinkBallList.add(new int[] { 6, 11, 16 });
		pinkBallList.add(new int[] { 16, 17 });
		pinkBallList.add(new int[] { 11, 23 });
		pinkBallList.add(new int[] { 11, 13, 17, 22 });
		pinkBallList.add(new int[] { 16, 17, 18, 19, 22 });
		pinkBallList.add(new int[] { 13, 16, 17, 23 });
		pinkBallList.add(new int[] { 7, 12, 17, 22, 27 });
		pinkBallList.add(new int[] { 12, 16, 17, 18, 22 });
		pinkBallList.add(new int[] { 11, 13, 16, 18, 27 });
		pinkBallList.add(new int[] { 12, 13, 22, 23 });
		pinkBallList.add(new int[] { 12, 13, 17, 22, 23, 27 });
		pinkBallList.add(new int[] { 8, 12, 17, 18, 27 });
		pinkBallList.add(new int[] { 11, 12, 13, 14, 16, 17, 18, 19, 22, 23 });
		pinkBallList.add(new int[] { 11, 14, 16, 17, 18, 19, 22, 23 });
		pinkBallList.add(new int[] { 11, 12, 13, 15, 16, 17, 18, 19, 22 });
		pinkBallList.add(new int[] { 8, 10, 11, 12, 13, 14, 16, 18, 20, 21, 22,
				23, 24, 26, 28 });
		pinkBallList.add(new int[] { 10, 11, 13, 14, 16, 17, 18, 20, 21, 22,
				23, 24 });
		pinkBallList.add(new int[] { 10, 12, 14, 16, 17, 18, 20, 22, 24 });
		pinkBallList.add(new int[] { 10, 11, 12, 13, 15, 16, 18, 21 });
		pinkBallList.add(new int[] { 1, 3, 6, 8, 11, 12, 17, 18, 21, 23, 26, 28 });

		// Every level has at least one blue value, from {15} on level 0 up to seven values on
		// level 21.
		blueBallList = new ArrayList<int[]>();
		blueBallList.add(new int[] { 15 });
		blueBallList.add(new int[] { 2 });
		blueBallList.add(new int[] { 25 });
		blueBallList.add(new int[] { 20, 22 });
		blueBallList.add(new int[] { 1 });
		blueBallList.add(new int[] { 15, 12 });
		blueBallList.add(new int[] { 0, 10 });
		blueBallList.add(new int[] { 15, 19 });
		blueBallList.add(new int[] { 15, 27 });
		blueBallList.add(new int[] { 6, 8, 26, 28 });
		blueBallList.add(new int[] { 6, 18, 26 });
		blueBallList.add(new int[] { 6, 8, 27 });
		blueBallList.add(new int[] { 6, 8, 17 });
		blueBallList.add(new int[] { 8, 16, 28 });
		blueBallList.add(new int[] { 8, 16, 28 });
		blueBallList.add(new int[] { 7, 9, 13, 22, 26 });
		blueBallList.add(new int[] { 7, 28 });
		blueBallList.add(new int[] { 6, 9 });
		blueBallList.add(new int[] { 6, 7, 8, 10, 14 });
		blueBallList.add(new int[] { 6, 9 });
		blueBallList.add(new int[] { 12, 15, 19 });
		blueBallList.add(new int[] { 5, 7, 9, 15, 19, 25, 29 });
		blueBallList.add(new int[] { 5, 9, 17 });
		// Level 23, the last index, ends the list at 24 entries, the same count as the other three
		// lists.
		blueBallList.add(new int[] { 0, 4, 25, 29 });

	}
}
