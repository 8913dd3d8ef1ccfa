/*
 * Maps a 1-based answer number to one entry of a fixed table of message strings, and draws random
 * numbers for callers that have none. getAnswer subtracts one to index the array and returns null
 * outside 1 to the table length. getRandom can also return 0, so ResultActivity keeps drawing
 * until it gets a nonzero number before calling getAnswer. Nothing in these methods writes the
 * table, so both always see the same length.
 */
package com.cyrara.answersbyswamy;

public class Answers {

/**
 * Holds 108 entries; getAnswer and getRandom take their 1 to 108 range from its length.
 */
private static String[] _answers = {
	"I have heard your prayers. Do not worry, I am blessing you with Padanamaskaram",
	"Be Optimistic. Change your way of thinking, Think positively",
	"Troubles are nothing but passing of clouds",
	"You have disappointed me",
	"I have pinned all my hopes on You",
	"Yearn for me, I will come",
	"Have patience and wait prayfully. Your desire will be fulfilled",
	"Have faith and devotion in God",
	"I Love You",
	"Nothing is permanant. Do not get entangled in Maya",
	"Do not bunk Suprabhatam",
	"All the Best",
	"Forget and Forgive",
	"Hug and sweet kisses from Swamy",
	"I am testing You",
	"You change your decision. I will see to it whether right or wrong",
	"You are not alone. I am always with You",
	"Do not take me for granted",
	"I will protect you just like the way in which eyelashes protect the eye",
	"Do not cry. All is for your good only",
	"Why fear, when I am there to hold your hand and guide You",
	"You can cheat others, not me",
	"I am watching You. So, be cautious of whatever you do",
	"Study well with concentration",
	"Hard Work will be rewarded",
	"Do not bunk Food",
	"I am pleased with You",
	"Do your best and leave the rest to me",
	"You are my very own dearer than dearer to me",
	"Do not behave rudely/ artificially. Be simple. Why all this artificiality?",
	"Follow my command. It is all for your good",
	"You are my Treasure",
	"You look cute today",
	"Work hard from now on so that you do not have to repent later",
	"You have hurt me",
	"Always keep smiling. See how good you look when you smile",
	"Call me, I will be there",
	"Drink milk regularly",
	"Do not doze during early morning",
	"Be truthful to yourself",
	"Sing my glory with heartful of feelings",
	"Learn to adjust in all circumstances",
	"Keep mounam today",
	"Read satcharitra",
	"I have received your letter. I will send telegram to you",
	"Take care of yourself. For I need you, even if others do not",
	"Tell me you worries. I will solve the same",
	"Learn to laugh in a decent manner",
	"Come my child! My arms are waiting for you. I can only give you the real love you need",
	"Respect elders",
	"Do not worry about parents, they are under my protection",
	"You chatterbox! Reduce your unnecessary talk, for half of your energy is wasted by these unnecessary talks. Can't you speak less?",
	"Avoid bad company",
	"You are a good boy/girl today",
	"Do not forget me in your happy times",
	"Leave it, all this is not your business",
	"Do not tease others",
	"Do not waste anything",
	"I am proud of you",
	"Stop grumbling",
	"You are my little child",
	"Expect my dream",
	"Do not care for marks but, for remarks",
	"Be self confident",
	"Remove the 't' from can't",
	"Understand others feeling",
	"Do not get irritated",
	"Do not expect anything",
	"The difference between god and you is, even if do not remember god, god is always remembering you",
	"Dedicate every moment to me",
	"Lazy! Get up and do your work",
	"I am not angry with you",
	"Do not be harsh to anyone today",
	"Control your temper",
	"Do not waste your precious time",
	"Do not fear, I will hold your hand and guide you",
	"Do not think, this too will pass",
	"Sai Bangaru always cheer up",
	"Do not be over confident",
	"My blessings are always with you",
	"The room is so messy. Go and clean it",
	"Be bold and courageous",
	"You are right, go ahead",
	"Take one step towards me. I will take hundred steps towards you",
	"I will take care of your health",
	"Do not care for people's comments. You know what you are",
	"I am waiting for you",
	"Your tears sparkle in my eyes",
	"God puts you in deep water not to drown you but to cleanse you",
	"I will never leave you",
	"I know, I care, then why this unhappiness?",
	"Chant omkaram properly, it will help you",
	"Do not interfere in others' matters",
	"Do not hate anyone. If you do not like them, stay away from them",
	"Try again, surely you will succeed this time",
	"Prayers have immense power. So, pray",
	"Have vibuthi and everything will be fine",
	"Do not roam here and there and waste your precious time",
	"I will take care of 'that'",
	"God has plan for your life. That is all you need to know",
	"Do not miss the opportunity given by me",
	"Where there is a will, there is a way",
	"Do not leave the work unfinished. Complete it",
	"Do not compare yourself with others",
	"Do not be moody",
	"Accept your mistake",
	"Speak sweetly and softly",
	"Offer everything to me"
}; 

/**
 * Converts the 1-based number to a 0-based index: getAnswer(1) returns the first entry and
 * getAnswer(108) the last, while 0, negative numbers or 109 fall through to null. ResultActivity
 * only filters out 0 before calling, so this range check is the only guard for other values.
 */
public static String getAnswer(int number) {
	// Both bounds are inclusive and come from the array itself, so adding or removing an entry
	// moves the upper limit with no other change; number 108 reads index 107.
	if(number >= 1 && number <= _answers.length)
	   return _answers[number - 1];
	
	// null is the only out-of-range signal; no exception is thrown.
	return null;
}

/**
 * Each of the 109 results is about equally likely. A caller that retries on 0 needs one extra draw
 * roughly once in 109 tries, and ends up with every answer number from 1 to 108 equally likely.
 */
public static int getRandom() {
	// Math.random() is in [0, 1), so multiplying by one more than the entry count and truncating
	// gives 0 to 108. Because 0 is possible and is not a valid answer number, callers must retry
	// on 0.
	return (int)(Math.random() * (_answers.length + 1));
}
}
