/*
 * Brute-forces a 5x5 grid of 25 fields, looking for assignments where rows and columns, read as
 * Roman numerals, meet a set of arithmetic constraints. The constructor registers rows A–E and
 * columns F–J in matrix as Field[] views into the shared fields list, so each Field sits in one
 * row and one column. run steps all fields like an odometer through next() and prints the grid
 * whenever check() accepts it.
 */
package jalnovik;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telbera.CalcPrime;
import telbera.Generator;

public class Board {

public static void main(String[] args) {
	new Board().run();
}

List<Field> fields = new ArrayList<>();
Map<String, Field[]> matrix;

public Board(){
	matrix = new TreeMap<>();
	for(int i = 0; i < 25; i++){
		fields.add(new Field());
	}
	put("A", range(20));
	put("B", range(15));
	put("C", range(10));
	put("D", range(5));
	put("E", range(0));
	put("F", interval(0));
	put("G", interval(1));
	put("H", interval(2));
	put("I", interval(3));
	put("J", interval(4));
}

public void run(){
	int i = 0;
	// 7^25 serves as the total count for the progress percentage.
	double size = Math.pow(7, 25);
	do{
		i++;
		if(i / size / 10 == 0){
			System.out.println((i / size * 100) + "%");
		}
		if(check()){
			print();
		}
	}while(!next());
}

public void print(){
	// E is printed first and A last, and each row's fields line up under the column letters F to
	// J.
	System.out.println(" FGHIJ");
	print("E");
	print("D");
	print("C");
	print("B");
	print("A");
	System.out.println();
}
public void print(String key){
	Field[] f = matrix.get(key);
	System.out.print(key);
	Arrays.stream(f).forEach(x -> System.out.print(x));
	System.out.println();
}

// advances the fields like an odometer; true once every field has wrapped around
public boolean next(){
	// When a field's next() returns true, the step carries over to the following field; the loop
	// stops at the first field that returns false.
	boolean go = true;
	int i = 0;
	while(go && i < fields.size()){
		go = fields.get(i).next();
		i++;
	}
	return go;
}

public boolean check(){
		int B = get("B");
		int C = get("C");
		int D = get("D");
		int E = get("E");
		int F = get("F");
		int G = get("G");
		int H = get("H");
		int I = get("I");
		int J = get("J");
		// Row A is never read here, and isRoman also exempts it. All of B to J are converted
		// above, before any of these terms is tested.
		if(isRoman()
				&& D == F
				&& CalcPrime.isPrime(C)
				&& F % 2 == 1
				&& D > G
				&& E % J == 0
				&& B + E == G + H
				&& isMoeilijk(C, D, I)
				){
			return true;
		}
		return false;
	}
	
	public int get(String key){
		// Joins the values of the key's fields in order, so values "X","I","V","","" become "XIV",
		// and that string goes to Generator.romanToDecimal.
		return Generator.romanToDecimal(Arrays.stream(matrix.get(key)).map(Field::getValue).reduce("", (a,b)->a+b));
	}
	
	public boolean isRoman(){
		for(Map.Entry<String, Field[]> e : matrix.entrySet()){
			String roman = Arrays.stream(e.getValue()).map(Field::getValue).reduce("", (a,b) -> a+b);
			
			// The pattern accepts standard-form numerals with up to four M's; any other row or
			// column rejects the whole grid.
			if(!e.getKey().equals("A") && !roman.matches("^M{0,4}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})$")){
				return false;
			}
		}
		return true;
	}
	
	public boolean isMoeilijk(int C, int D, int I){
		if(
				C - D + I == C + I + I ||
				C - D + I == C + I + 1 ||
				C - D + I == C + 1 + I ||
				C - D + I == C + 1 + 1 ||
				C - D + I == 100 + I + I ||
				C - D + I == 100 + I + 1 ||
				C - D + I == 101 + I ||
				C - D + I == 102 ||
				C - D + 1 == C + I + I ||
				C - D + 1 == C + I + 1 ||
				C - D + 1 == C + 1 + I ||
				C - D + 1 == C + 1 + 1 ||
				C - D + 1 == 100 + I + I ||
				C - D + 1 == 100 + I + 1 ||
				C - D + 1 == 101 + I ||
				C - D + 1 == 102 ||
				C - 500 + I == C + I + I ||
				C - 500 + I == C + I + 1 ||
				C - 500 + I == C + 1 + I ||
				C - 500 + I == C + 1 + 1 ||
				C - 500 + I == 100 + I + I ||
				C - 500 + I == 100 + I + 1 ||
				C - 500 + I == 101 + I ||
				C - 500 + I == 102 ||
				C - 500 + 1 == C + I + I ||
				C - 500 + 1 == C + I + 1 ||
				C - 500 + 1 == C + 1 + I ||
				C - 500 + 1 == C + 1 + 1 ||
				C - 500 + 1 == 100 + I + I ||
				C - 500 + 1 == 100 + I + 1 ||
				C - 500 + 1 == 101 + I ||
				C - 500 + 1 == 102 ||
				100 - D + I == C + I + I ||
				100 - D + I == C + I + 1 ||
				100 - D + I == C + 1 + I ||
				100 - D + I == C + 1 + 1 ||
				100 - D + I == 100 + I + I ||
				100 - D + I == 100 + I + 1 ||
				100 - D + I == 101 + I ||
				100 - D + I == 102 ||
				100 - D + 1 == C + I + I ||
				100 - D + 1 == C + I + 1 ||
				100 - D + 1 == C + 1 + I ||
				100 - D + 1 == C + 1 + 1 ||
				100 - D + 1 == 100 + I + I ||
				100 - D + 1 == 100 + I + 1 ||
				100 - D + 1 == 101 + I ||
				100 - D + 1 == 102 ||
				-400 + I == C + I + I ||
				-400 + I == C + I + 1 ||
				-400 + I == C + 1 + I ||
				-400 + I == C + 1 + 1 ||
				-400 + I == 100 + I + I ||
				-400 + I == 100 + I + 1 ||
				-400 + I == 101 + I ||
				-400 + I == 102 ||
				-399 == C + I + I ||
				-399 == C + I + 1 ||
				-399 == C + 1 + I ||
				-399 == C + 1 + 1 ||
				-399 == 100 + I + I ||
				-399 == 100 + I + 1 ||
				-399 == 101 + I
				){
			return true;
		}
		return false;
	}
	
	/**
	 * Indexes of one row: range(15) gives 15 to 19 for row B.
	 */
	private Integer[] range(int min){
		Integer[] result = new Integer[5];
		for(int i = 0; i < 5; i++){
			result[i] = i + min;
		}
		return result;
	}
	
	/**
	 * Indexes of one column with stride 5: interval(2) gives 2, 7, 12, 17, 22 for column H.
	 */
	private Integer[] interval(int first){
		Integer[] result = new Integer[5];
		for(int i = 0; i < 5; i++){
			result[i] = first + (5 * i);
		}
		return result;
	}
	
	/**
	 * Maps indexes to the shared Field objects, so rows and columns alias the same instances, and
	 * advancing a field shows through every view that holds it.
	 */
	private void put(String key, Integer... indexes){
		matrix.put(key, Arrays.stream(indexes).map(i -> fields.get(i)).toArray(i -> new Field[i]));
	}
}
