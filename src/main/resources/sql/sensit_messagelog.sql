-- The database, table and user that sql.InsertTimestamp connects to; load it as root.
CREATE DATABASE IF NOT EXISTS sensit_messagelog;

CREATE TABLE IF NOT EXISTS sensit_messagelog.sensit_kpis (
	id BIGINT PRIMARY KEY,
	timestamp DATETIME,
	millis BIGINT
);

CREATE USER IF NOT EXISTS 'dbuser'@'localhost' IDENTIFIED BY '<db-password>';
GRANT ALL PRIVILEGES ON sensit_messagelog.* TO 'dbuser'@'localhost';
